/*
 * Runtime method annotation naming one module group; each ModuleGroup constant carries a code
 * string that reflection can read through getCode.
 */
package compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as targeting only some of the modules.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ModuleTarget {

	public enum ModuleGroup {

		/**
		 * Each single-module code is its constant name with a WD prefix.
		 */
		STD("WDSTD"),
		XML("WDXML"),
		COM("WDCOM"),
		VM("WDVM"),
		MDL("WDMDL"),
		GGL("WDGGL"),
		MAT("WDMAT"),
		HF("WDHF"),
		PNT("WDPNT"),
		ZIP("WDZIP"),
		AIBB("WDAIBB"),
		XLS("WDXLS"),

		// Cross modules
		COM_XML("COM_XML"),
		BARC_PNT("BARC_PNT"),
		MDL_PDF_PRN_STD_PNT_XML("MDL_PDF_PRN_STD_PNT_XML"),
		COM_GGL_STD_XML("COM_GGL_STD_XML"),
		HF_XML("HF_XML"),
		XLS_XML_ZIP_PNT("XLS_XML_ZIP_PNT"),
		PDF_PRN_PNT("PDF_PRN_PNT"),
                HF_XLS_XML_ZIP_PNT("HF_XLS_XML_ZIP_PNT"),
                /**
                 * Among the cross-module constants, only this code differs from its name, keeping
                 * the WD prefix of the AIBB module.
                 */
                COM_AIBB("COM_WDAIBB");

		public String code;

		private ModuleGroup(String code) {
			this.code = code;
		}

		public final String getCode() {
			return code;
		}
	}

	ModuleGroup value();

}
