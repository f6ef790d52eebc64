SELECT  Mobile.IDClient AS IDClient  FROM  Mobile  WHERE   Mobile.IDClient = {Param_IDClient#0}
