UPDATE  Licence SET NbMobileMax = 2
