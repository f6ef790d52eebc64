UPDATE  EL_Mobile_Notif SET Lu = 1  WHERE   EL_Mobile_Notif.IDMobile = {ParamIDMobile#0} AND	EL_Mobile_Notif.Lu = 0
