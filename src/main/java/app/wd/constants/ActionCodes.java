/*
 * Named integer codes for predefined actions; each constant's name ends in its own value.
 * PredefinedActionHandler handles codes 29 and 21 and reports every other code as unhandled.
 */
package app.wd.constants;

public interface ActionCodes {

	int ACTION_CODE_0 = 0;
	int ACTION_CODE_1 = 1;
	int ACTION_CODE_2 = 2;
	int ACTION_CODE_3 = 3;
	int ACTION_CODE_6 = 6;
	int ACTION_CODE_7 = 7;
	int ACTION_CODE_8 = 8;
	int ACTION_CODE_9 = 9;
	int ACTION_CODE_10 = 10;
	int ACTION_CODE_11 = 11;
	int ACTION_CODE_15 = 15;
	int ACTION_CODE_16 = 16;
	int ACTION_CODE_17 = 17;
	int ACTION_CODE_18 = 18;
	int ACTION_CODE_19 = 19;
	int ACTION_CODE_20 = 20;
	int ACTION_CODE_21 = 21;
	int ACTION_CODE_27 = 27;
	int ACTION_CODE_28 = 28;
	int ACTION_CODE_29 = 29;
	int ACTION_CODE_31 = 31;
	int ACTION_CODE_33 = 33;
	int ACTION_CODE_34 = 34;
	int ACTION_CODE_35 = 35;
	int ACTION_CODE_36 = 36;
	int ACTION_CODE_1000 = 1000;
	int ACTION_CODE_1001 = 1001;
}
