-- Schema of the HF stand-in (stubs/hf/start.sh): the files and items of the analysis ibsmart
-- (src/main/res/raw/ibsmart) that the queries and windows use, and the stored procedure; each
-- start makes the tables anew (empty): each run brings its own rows.
-- Dates and date-times keep HF's own text form (YYYYMMDD, YYYYMMDDHHMMSSmmm), so the queries'
-- text operations on them (LEFT(...,8)) mean what they mean on an HF server.
CREATE OR REPLACE TABLE Client (
  IDClient BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  NbMobileMax INT NOT NULL DEFAULT 0,
  DateExpiMobileActif CHAR(8) NOT NULL DEFAULT ''
);
CREATE OR REPLACE TABLE Mobile (
  IDMobile BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  IDClient BIGINT NOT NULL DEFAULT 0,
  IMEI VARCHAR(100) NOT NULL DEFAULT '',
  InfoPerso VARCHAR(255) NOT NULL DEFAULT '',
  Plateforme VARCHAR(100) NOT NULL DEFAULT '',
  IdentifiantService VARCHAR(255) NOT NULL DEFAULT '',
  TypeService INT NOT NULL DEFAULT 0,
  KEY (IDClient), KEY (IMEI)
);
CREATE OR REPLACE TABLE EL_Compte (
  IDEL_Compte BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  IDClient BIGINT NOT NULL DEFAULT 0,
  Numero VARCHAR(50) NOT NULL DEFAULT '',
  Pseudo VARCHAR(100) NOT NULL DEFAULT '',
  ShareActif TINYINT NOT NULL DEFAULT 0,
  KEY (IDClient), KEY (Numero)
);
CREATE OR REPLACE TABLE Licence (
  IDLicence BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  IDClient BIGINT NOT NULL DEFAULT 0,
  ActivationKey VARCHAR(100) NOT NULL DEFAULT '',
  NbMobileMax INT NOT NULL DEFAULT 0,
  DAteExpi CHAR(17) NOT NULL DEFAULT '',
  KEY (IDClient), KEY (ActivationKey)
);
CREATE OR REPLACE TABLE EL_Licence_Compte_Histo (
  IDEL_Licence_Compte_Histo BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  IDLicence BIGINT NOT NULL DEFAULT 0,
  TimeStampCRE CHAR(17) NOT NULL DEFAULT '',
  ActivationKey VARCHAR(100) NOT NULL DEFAULT '',
  VersionEssai TINYINT NOT NULL DEFAULT 0,
  KEY (IDLicence), KEY (TimeStampCRE)
);
CREATE OR REPLACE TABLE EL_BestOfTrades (
  IDEL_BestOfTrades BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  Symbol VARCHAR(20) NOT NULL DEFAULT '',
  Strike DOUBLE NOT NULL DEFAULT 0,
  Expiration CHAR(8) NOT NULL DEFAULT '',
  OTMP DOUBLE NOT NULL DEFAULT 0,
  RendementAn DOUBLE NOT NULL DEFAULT 0,
  AverageCost DOUBLE NOT NULL DEFAULT 0,
  TimeStamp CHAR(17) NOT NULL DEFAULT '',
  Pseudo VARCHAR(100) NOT NULL DEFAULT ''
);
CREATE OR REPLACE TABLE EL_Graphique (
  IDEL_Graphique BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  Symbol VARCHAR(20) NOT NULL DEFAULT '',
  DayStamp CHAR(8) NOT NULL DEFAULT '',
  Courbe LONGBLOB
);
CREATE OR REPLACE TABLE EL_Blog (
  IDEL_Blog BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  TimeStamp CHAR(17) NOT NULL DEFAULT '',
  Blog_titre VARCHAR(255) NOT NULL DEFAULT '',
  Blog_texte LONGTEXT,
  Blog_Image LONGBLOB,
  Blog_ImageFlag TINYINT NOT NULL DEFAULT 0,
  Blog_Actif TINYINT NOT NULL DEFAULT 0
);
CREATE OR REPLACE TABLE EL_Notification (
  IDEL_Notification BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  TimeStamp CHAR(17) NOT NULL DEFAULT '',
  Notif_Titre VARCHAR(255) NOT NULL DEFAULT '',
  Notif_Message LONGTEXT,
  Notif_Image LONGBLOB,
  Notif_URL VARCHAR(500) NOT NULL DEFAULT '',
  Notif_Icone VARCHAR(255) NOT NULL DEFAULT '',
  Notif_Actif TINYINT NOT NULL DEFAULT 0
);
CREATE OR REPLACE TABLE EL_Mobile_Notif (
  IDEL_Mobile_Notif BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  IDMobile BIGINT NOT NULL DEFAULT 0,
  IDEL_Notification BIGINT NOT NULL DEFAULT 0,
  Lu TINYINT NOT NULL DEFAULT 0,
  KEY (IDMobile), KEY (IDEL_Notification)
);
-- The server's own data behind the stored procedure: the published versions of the mobile app.
CREATE OR REPLACE TABLE VersionMobile (
  IDVersionMobile BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  Version VARCHAR(20) NOT NULL DEFAULT '',
  DatePublication CHAR(17) NOT NULL DEFAULT ''
);
-- Called by the app as "ProcéduresStockées.Get_QuaveRen_LastVersionMobile": returns the version
-- published last (one row, one column; no row when none is published).
DELIMITER //
CREATE OR REPLACE PROCEDURE Get_QuaveRen_LastVersionMobile()
BEGIN
  SELECT Version FROM VersionMobile ORDER BY DatePublication DESC, IDVersionMobile DESC LIMIT 1;
END//
DELIMITER ;
