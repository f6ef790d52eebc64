package app.exif;

/**
 * Field type codes as numbered in TIFF and EXIF. They must not be renumbered, since they are
 * compared with the type field stored in files.
 */
public interface TagDataType
{
  /**
   * Unsigned byte integer
   */
  int TYPE_BYTE = 1;
  /**
   * Zero-terminated ascii string
   */
  int TYPE_ASCII = 2;
  /**
   * 2-bytes unsigned integer
   */
  int TYPE_SHORT = 3;
  /**
   * 4-bytes unsigned integer
   */
  int TYPE_LONG = 4;
  /**
   * numerator/denominator value
   */
  int TYPE_RATIONAL = 5;
  /**
   * signed byte integer
   */
  int TYPE_SBYTE = 6;
  /**
   * Bytes whose meaning depends on the tag, for example MakerNote or UserComment.
   */
  int TYPE_UNDEFINED = 7;
  /**
   * 2-bytes signed integer
   */
  int TYPE_SSHORT = 8;
  /**
   * 4-bytes signed integer
   */
  int TYPE_SLONG = 9;
  /**
   * numerator/denominator value
   */
  int TYPE_SRATIONAL = 10;
  /**
   * single-precision float
   */
  int TYPE_FLOAT = 11;
  /**
   * double-precision fractional data
   */
  int TYPE_DOUBLE = 12;
  /**
   * this value is followed by 4-bytes offset to IFD
   */
  int TYPE_IFD = 13;
}
