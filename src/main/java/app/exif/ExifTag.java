package app.exif;

/**
 * Known tags with their display name, numeric tag and accepted field types from TagDataType. Tag
 * numbers are only unique within one directory: 0x0001 is both GPS_LATITUDE_REF and
 * INTEROPERABILITY_INDEX, 0 is both GPS_VERSION_ID and UNKNOWN, and the RW2 numbers 4 to 7 and 23
 * reappear among the GPS tags. IMAGE_WIDTH and IMAGE_WIDTH_WL also share the name ImageWidth, so
 * neither the name nor the number alone identifies a constant. Declaration order decides what
 * findByTag returns, so moving a block changes lookups.
 */
public enum ExifTag implements TagDataType
{
  // IFD 0
  /**
   * Used to describe the minimum of information relating to the characteristics of the loaded image in relation to its original version.
   */
  NEW_SUBFILE_TYPE( "NewSubfileType", 0xFE, TYPE_LONG ),
  /**
   * Type of data contained in the subfile.
   */
  SUBFILE_TYPE( "SubfileType", 0xFF, TYPE_LONG ),
  /**
   * Width of the primary image for the JPEG and TIFF formats.
   */
  IMAGE_WIDTH( "ImageWidth", 0x100, TYPE_SHORT, TYPE_LONG ),
  /**
   * ImageWidth representation for the RAW format.
   */
  IMAGE_WIDTH_WL( "ImageWidth", 0x2A0, TYPE_SHORT, TYPE_LONG ),
  /**
   * Height of the main image.
   */
  IMAGE_HEIGHT( "ImageHeight", 0x3A0, TYPE_SHORT, TYPE_LONG ),
  /**
   * Height of the primary image.
   */
  IMAGE_LENGTH( "ImageLength", 0x101, TYPE_SHORT, TYPE_LONG ),
  /**
   * Number of bits per component.
   */
  BITS_PER_SAMPLE( "BitsPerSample", 0x102, TYPE_SHORT ),
  /**
   * Compression scheme used for the image data.
   */
  COMPRESSION( "Compression", 0x103, TYPE_SHORT ),
  /**
   * Pixel organization mode.
   */
  PHOTOMETRIC_INTERPRETATION( "PhotometricInterpretation", 0x106, TYPE_SHORT ),
  /**
   * Charactrer string giving the title of image.
   */
  IMAGE_DESCRIPTION( "ImageDescription", 0x10E, TYPE_ASCII ),
  /**
   * Image input equipment manufacturer.
   */
  MAKE( "Make", 0x10F, TYPE_ASCII ),
  /**
   *  Image input equipment model.
   */
  MODEL( "Model", 0x110, TYPE_ASCII ),
  /**
   * Image data location.
   */
  STRIP_OFFSETS( "StripOffsets", 0x111, TYPE_SHORT, TYPE_LONG ),
  /**
   * Orientation of image.
   */
  ORIENTATION( "Orientation", 0x112, TYPE_SHORT ),
  /**
   * Number of components.
   */
  SAMPLES_PER_PIXEL( "SamplesPerPixel", 0x115, TYPE_SHORT ),
  /**
   * Number of rows per strip.
   */
  ROWS_PER_STRIP( "RowsPerStrip", 0x116, TYPE_SHORT, TYPE_LONG ),
  /**
   * Bytes per compressed strip.
   */
  STRIP_BYTE_COUNTS( "StripByteCounts", 0x117, TYPE_SHORT, TYPE_LONG ),
  /**
   * Image resolution in width direction.
   */
  X_RESOLUTION( "XResolution", 0x11A, TYPE_RATIONAL ),
  /**
   *  Image resolution in height direction.
   */
  Y_RESOLUTION( "YResolution", 0x11B, TYPE_RATIONAL ),
  /**
   * Image data arrangement.
   */
  PLANAR_CONFIGURATION( "PlanarConfiguration", 0x11C, TYPE_SHORT ),
  /**
   * Unit of X and Y resolution.
   */
  RESOLUTION_UNIT( "ResolutionUnit", 0x128, TYPE_SHORT ),
  /**
   * Transfer function for the image.
   */
  TRANSFER_FUNCTION( "TransferFunction", 0x012D, TYPE_SHORT ),
  /**
   * Shows firmware (internal software of digital camera) version number.
   */
  SOFTWARE( "Software", 0x131, TYPE_ASCII ),
  /**
   * Date and time of image creation.
   */
  DATETIME( "DateTime", 0x132, TYPE_ASCII ),
  /**
   * The name of the camera owner, photographer or image creator.
   */
  ARTIST( "Artist", 0x013B, TYPE_ASCII ),
  /**
   * The chromaticity of the white point of the image.
   */
  WHITE_POINT( "WhitePoint", 0x13E, TYPE_RATIONAL ),
  /**
   * The chromaticity of the three primary colors of the image.
   */
  PRIMARY_CHROMATICITIES( "PrimaryChromaticities", 0x13F, TYPE_RATIONAL ),
  /**
   * Offset to Exif Sub IFD.
   */
  SUB_IFD_POINTER( "SubIFDPointer", 0x14A, TYPE_LONG ),
  /**
   * Offset to start of compressed JPEG data.
   */
  JPEG_INTERCHANGE_FORMAT( "JPEGInterchangeFormat", 0x201, TYPE_LONG ),
  /**
   * Byte size of compressed JPEG data.
   */
  JPEG_INTERCHANGE_FORMAT_LENGTH( "JPEGInterchangeFormatLength", 0x202, TYPE_LONG ),
  /**
   * Conversion matrix of YCbCr signal to RGB signal.
   */
  Y_CB_CR_COEFFICIENTS( "YCbCrCoefficients", 0x211, TYPE_RATIONAL ),
  /**
   * Sampling ratio of chrominance components in relation to the luminance component.
   */
  Y_CB_CR_SUB_SAMPLING( "YCbCrSubSampling", 0x212, TYPE_SHORT ),
  /**
   * Position of chrominance components in relation to the luminance component.
   */
  Y_CB_CR_POSITIONING( "YCbCrPositioning", 0x213, TYPE_SHORT ),
  /**
   * Value of black and white reference point.
   */
  REFERENCE_BLACK_WHITE( "ReferenceBlackWhite", 0x214, TYPE_RATIONAL ),
  /**
   * Copyright information.
   */
  COPYRIGHT( "Copyright", 0x8298, TYPE_ASCII ),
  /**
   * Offset to Exif IFD.
   */
  EXIF_IFD_POINTER( "ExifIFDPointer", 0x8769, TYPE_LONG ),
  /**
   * Offset to GPS IFD.
   */
  GPS_INFO_IFD_POINTER( "GPSInfoIFDPointer", 0x8825, TYPE_LONG ),
  // Panasonic RW2 format

  RW2_SENSOR_TOP_BORDER( "SensorTopBorder", 4, TYPE_LONG ),
  /**
   * The RW2 numbers 4 to 7 are also GPS_LONGITUDE, GPS_ALTITUDE_REF, GPS_ALTITUDE and
   * GPS_TIMESTAMP. These RW2 constants are declared first, so findByTag returns them for those
   * numbers.
   */
  RW2_SENSOR_LEFT_BORDER( "SensorLeftBorder", 5, TYPE_LONG ),
  RW2_SENSOR_BOTTOM_BORDER( "SensorBottomBorder", 6, TYPE_LONG ),
  RW2_SENSOR_RIGHT_BORDER( "SensorRightBorder", 7, TYPE_LONG ),
  /**
   * 23 is 0x17, the same number as GPS_DEST_BEARING_REF, so findByTag(23) returns RW2_ISO.
   */
  RW2_ISO( "ISO", 23, TYPE_SHORT ),
  /**
   * TYPE_UNDEFINED, so the value is raw bytes with no numeric or text reading implied by the type.
   */
  RW2_JPG_FROM_RAW( "JpgFromRaw", 46, TYPE_UNDEFINED ),

  // XMP metadata
  XMP( "Xmp", 0x2BC, TYPE_BYTE ),
  /**
   *  Exposure time, given in seconds.
   */
  EXPOSURE_TIME( "ExposureTime", 0x829A, TYPE_RATIONAL ),
  /**
   * The F number.
   */
  F_NUMBER( "FNumber", 0x829D, TYPE_RATIONAL ),
  /**
   * The class of the program used by the camera to set exposure when the picture is taken.
   */
  EXPOSURE_PROGRAM( "ExposureProgram", 0x8822, TYPE_SHORT ),
  /**
   * Spectral sensitivity of each channel of the camera used.
   */
  SPECTRAL_SENSITIVITY( "SpectralSensitivity", 0x8824, TYPE_ASCII ),
  /**
   *  Indicates the ISO Speed and ISO Latitude of the camera or input device.
   */
  ISO_SPEED_RATINGS( "ISOSpeedRatings", 0x8827, TYPE_SHORT ),
  /**
   * Optoelectric conversion factor.
   */
  OECF( "OECF", 0x8828, TYPE_UNDEFINED ),
  /**
   * The version of the Exif standard supported.
   */
  EXIF_VERSION( "ExifVersion", 0x9000, TYPE_ASCII ),
  /**
   * Date and time of the original image data generation.
   */
  DATETIME_ORIGINAL( "DateTimeOriginal", 0x9003, TYPE_ASCII ),
  /**
   * Date and time of the digital data generation.
   */
  DATETIME_DIGITIZED( "DateTimeDigitized", 0x9004, TYPE_ASCII ),
  /**
   * Time zone of the date/time tag as an offset from UTC, in the format ±HHMM (inherits from date/time).
   */
  OFFSET_TIME( "OffsetTime", 0x9010, TYPE_ASCII ),
  /**
   * Time zone of the date/time tag as an offset from UTC, in the format ±HHMM (inherits from date/time) when the original image
   * was generated or captured.
   */
  OFFSET_TIME_ORIGINAL( "OffsetTimeOriginal", 0x9011, TYPE_ASCII ),
  /**
   * Time zone of the date/time tag as an offset from UTC, in the format ±HHMM (inherits from date/time) when the digital data
   * was generated.
   */
  OFFSET_TIME_DIGITIZED( "OffsetTimeDigitized", 0x9012, TYPE_ASCII ),
  /**
   * Configuration of the image components.
   */
  COMPONENTS_CONFIGURATION( "ComponentsConfiguration", 0x9101, TYPE_UNDEFINED ),
  /**
   * Compressed bits per pixel.
   */
  COMPRESSED_BITS_PER_PIXEL( "CompressedBitsPerPixel", 0x9102, TYPE_RATIONAL ),
  /**
   * Shutter speed.
   */
  SHUTTER_SPEED_VALUE( "ShutterSpeedValue", 0x9201, TYPE_SRATIONAL ),
  /**
   * The actual aperture value of lens when the image was taken.
   */
  APERTURE_VALUE( "ApertureValue", 0x9202, TYPE_RATIONAL ),
  /**
   * Brightness value.
   */
  BRIGHTNESS_VALUE( "BrightnessValue", 0x9203, TYPE_SRATIONAL ),
  /**
   * The exposure bias.
   */
  EXPOSURE_BIAS_VALUE( "ExposureBiasValue", 0x9204, TYPE_SRATIONAL ),
  /**
   * The smallest F number of the lens.
   */
  MAX_APERTURE_VALUE( "MaxApertureValue", 0x9205, TYPE_RATIONAL ),
  /**
   * The distance to the subject, given in meters.
   */
  SUBJECT_DISTANCE( "SubjectDistance", 0x9206, TYPE_RATIONAL ),
  /**
   * The metering mode.
   */
  METERING_MODE( "MeteringMode", 0x9207, TYPE_SHORT ),
  /**
   * The kind of light source.
   */
  LIGHT_SOURCE( "LightSource", 0x9208, TYPE_SHORT ),
  /**
   * Indicates the status of flash when the image was shot.
   */
  FLASH( "Flash", 0x9209, TYPE_SHORT ),
  /**
   * The actual focal length of the lens, in mm.
   */
  FOCAL_LENGTH( "FocalLength", 0x920A, TYPE_RATIONAL ),
  /**
   * Indicates the location and area of the main subject in the overall scene.
   */
  SUBJECT_AREA( "SubjectArea", 0x9214, TYPE_SHORT ),
  /**
   * Manufacturer specific information
   */
  MAKER_NOTE( "MakerNote", 0x927C, TYPE_UNDEFINED ),
  /**
   * Keywords or comments on the image when the picture is taken, e.g. artist’s comments
   */
  USER_COMMENT( "UserComment", 0x9286, TYPE_UNDEFINED ),
  /**
   * Fraction of seconds for DateTime (0th IFD).
   */
  SUBSEC_TIME( "SubSecTime", 0x9290, TYPE_ASCII ),
  /**
   * Fraction of seconds for DateTimeOriginal.
   */
  SUBSEC_TIME_ORIG( "SubSecTimeOriginal", 0x9291, TYPE_ASCII ),
  /**
   * Fraction of seconds for DateTimeDigitized.
   */
  SUBSEC_TIME_DIG( "SubSecTimeDigitized", 0x9292, TYPE_ASCII ),
  /**
   * Flashpix format version supported by a FPXR file.
   */
  FLASHPIX_VERSION( "FlashpixVersion", 0xA000, TYPE_UNDEFINED ),
  /**
   * Color space information.
   */
  COLOR_SPACE( "ColorSpace", 0xA001, TYPE_SHORT ),
  /**
   * Valid width of meaningful image.
   */
  PIXEL_X_DIMENSION( "PixelXDimension", 0xA002, TYPE_SHORT, TYPE_LONG ),
  /**
   * Valid height of meaningful image.
   */
  PIXEL_Y_DIMENSION( "PixelYDimension", 0xA003, TYPE_SHORT, TYPE_LONG ),
  /**
   * Related audio file.
   */
  RELATED_SOUND_FILE( "RelatedSoundFile", 0xA004, TYPE_ASCII ),
  /**
   * Offset to Interoperability IFD.
   */
  INTEROPERABILITY_IFD_POINTER( "InteroperabilityIFDPointer", 0xA005, TYPE_LONG ),
  /**
   * Flash energy in BCPS.
   */
  FLASH_ENERGY( "FlashEnergy", 0xA20B, TYPE_RATIONAL ),
  /**
   * Spatial frequency response.
   */
  SPATIAL_FREQUENCY_RESPONSE( "SpatialFrequencyResponse", 0xA20C, TYPE_UNDEFINED ),
  /**
   * Number of pixels in the image width (X) direction per FocalPlaneResolutionUnit (0xA210).
   */
  FOCAL_PLANE_X_RESOLUTION( "FocalPlaneXResolution", 0xA20E, TYPE_RATIONAL ),
  /**
   * Number of pixels in the image height (Y) direction per FocalPlaneResolutionUnit (0xA210).
   */
  FOCAL_PLANE_Y_RESOLUTION( "FocalPlaneYResolution", 0xA20F, TYPE_RATIONAL ),
  /**
   * Unit of measurement for FocalPlaneXResolution (0xA20E) and FocalPlaneYResolution (0xA20F) tag values.
   */
  FOCAL_PLANE_RESOLUTION_UNIT( "FocalPlaneResolutionUnit", 0xA210, TYPE_SHORT ),
  /**
   * Location of the main subject in the scene.
   */
  SUBJECT_LOCATION( "SubjectLocation", 0xA214, TYPE_SHORT ),
  /**
   * Exposure index selected on the camera.
   */
  EXPOSURE_INDEX( "ExposureIndex", 0xA215, TYPE_RATIONAL ),
  /**
   * Image sensor type on the camera.
   */
  SENSING_METHOD( "SensingMethod", 0xA217, TYPE_SHORT ),
  /**
   * Image source.
   */
  FILE_SOURCE( "FileSource", 0xA300, TYPE_UNDEFINED ),
  /**
   * Type of scene.
   */
  SCENE_TYPE( "SceneType", 0xA301, TYPE_UNDEFINED ),
  /**
   * Color filter array geometric pattern of the image sensor.
   */
  CFA_PATTERN( "CFAPattern", 0xA302, TYPE_UNDEFINED ),
  /**
   * Special processing.
   */
  CUSTOM_RENDERED( "CustomRendered", 0xA401, TYPE_SHORT ),
  /**
   * Exposure mode setting.
   */
  EXPOSURE_MODE( "ExposureMode", 0xA402, TYPE_SHORT ),
  /**
   * White balance.
   */
  WHITE_BALANCE( "WhiteBalance", 0xA403, TYPE_SHORT ),
  /**
   * Digital zoom ratio of when the image was shot.
   */
  DIGITAL_ZOOM_RATIO( "DigitalZoomRatio", 0xA404, TYPE_RATIONAL ),
  /**
   * Equivalent foal length assuming a 35mm film camera (in mm).
   */
  FOCAL_LENGTH_IN_35MM_FILM( "FocalLengthIn35mmFilm", 0xA405, TYPE_SHORT ),
  /**
   * Type of scene that was shot.
   */
  SCENE_CAPTURE_TYPE( "SceneCaptureType", 0xA406, TYPE_SHORT ),
  /**
   * Degree of overall image gain adjustment.
   */
  GAIN_CONTROL( "GainControl", 0xA407, TYPE_SHORT ),
  /**
   * Direction of contrast processing applied by the camera when the image was shot.
   */
  CONTRAST( "Contrast", 0xA408, TYPE_SHORT ),
  /**
   * Direction of saturation processing applied by the camera when the image was shot.
   */
  SATURATION( "Saturation", 0xA409, TYPE_SHORT ),
  /**
   * Direction of sharpness processing applied by the camera when the image was shot.
   */
  SHARPNESS( "Sharpness", 0xA40A, TYPE_SHORT ),
  /**
   *  Information on the picture-taking conditions of a particular camera model.
   */
  DEVICE_SETTING_DESCRIPTION( "DeviceSettingDescription", 0xA40B, TYPE_UNDEFINED ),
  /**
   * Distance to the subject.
   */
  SUBJECT_DISTANCE_RANGE( "SubjectDistanceRange", 0xA40C, TYPE_SHORT ),
  /**
   * An identifier assigned uniquely to each image.
   */
  IMAGE_UNIQUE_ID( "ImageUniqueID", 0xA420, TYPE_ASCII ),
  /**
   * Only TYPE_BYTE is accepted, so altType stays -1.
   */
  DNG_VERSION( "DNGVersion", 0xC612, TYPE_BYTE ),
  /**
   * Accepts TYPE_SHORT or TYPE_LONG; the second type goes into altType.
   */
  DEFAULT_CROP_SIZE( "DefaultCropSize", 0xC620, TYPE_SHORT, TYPE_LONG ),
  // GPS

  /**
   * Indicates the version of GPSInfoIFD.
   */
  GPS_VERSION_ID( "GPSVersionID", 0x0000, TYPE_BYTE ),
  /**
   * North or South Latitude.
   */
  GPS_LATITUDE_REF( "GPSLatitudeRef", 0x0001, TYPE_ASCII ),
  /**
   * Latitude.
   */
  GPS_LATITUDE( "GPSLatitude", 0x0002, TYPE_RATIONAL ),
  /**
   * East or West Longitude.
   */
  GPS_LONGITUDE_REF( "GPSLongitudeRef", 0x0003, TYPE_ASCII ),
  /**
   * Longitude.
   */
  GPS_LONGITUDE( "GPSLongitude", 0x0004, TYPE_RATIONAL ),
  /**
   * Altitude reference.
   */
  GPS_ALTITUDE_REF( "GPSAltitudeRef", 0x0005, TYPE_BYTE ),
  /**
   * Altitude.
   */
  GPS_ALTITUDE( "GPSAltitude", 0x0006, TYPE_RATIONAL ),
  /**
   * GPS time (atomic clock).
   */
  GPS_TIMESTAMP( "GPSTimeStamp", 0x0007, TYPE_RATIONAL ),
  /**
   * GPS satellites used for measurement.
   */
  GPS_SATELLITES( "GPSSatellites", 0x0008, TYPE_ASCII ),
  /**
   * GPS receiver status.
   */
  GPS_STATUS( "GPSStatus", 0x0009, TYPE_ASCII ),
  /**
   * GPS measurement mode.
   */
  GPS_MEASURE_MODE( "GPSMeasureMode", 0x000A, TYPE_ASCII ),
  /**
   * Measurement precision.
   */
  GPS_DOP( "GPSDOP", 0x000B, TYPE_RATIONAL ),
  /**
   * Speed unit.
   */
  GPS_SPEED_REF( "GPSSpeedRef", 0x000C, TYPE_ASCII ),
  /**
   * Speed of GPS receiver.
   */
  GPS_SPEED( "GPSSpeed", 0x000D, TYPE_RATIONAL ),
  /**
   * Reference for direction of movement.
   */
  GPS_TRACK_REF( "GPSTrackRef", 0x000E, TYPE_ASCII ),
  /**
   * Direction of movement.
   */
  GPS_TRACK( "GPSTrack", 0x000F, TYPE_RATIONAL ),
  /**
   * Reference for direction of image.
   */
  GPS_IMG_DIRECTION_REF( "GPSImgDirectionRef", 0x0010, TYPE_ASCII ),
  /**
   * Direction of image.
   */
  GPS_IMG_DIRECTION( "GPSImgDirection", 0x0011, TYPE_RATIONAL ),
  /**
   * Geodetic Survey Data used.
   */
  GPS_MAP_DATUM( "GPSMapDatum", 0x0012, TYPE_ASCII ),
  /**
   * Reference for latitude of destination.
   */
  GPS_DEST_LATITUDE_REF( "GPSDestLatitudeRef", 0x0013, TYPE_ASCII ),
  /**
   * Latitude of destination.
   */
  GPS_DEST_LATITUDE( "GPSDestLatitude", 0x0014, TYPE_RATIONAL ),
  /**
   * Reference for longitude of destination.
   */
  GPS_DEST_LONGITUDE_REF( "GPSDestLongitudeRef", 0x0015, TYPE_ASCII ),
  /**
   * Longitude of destination.
   */
  GPS_DEST_LONGITUDE( "GPSDestLongitude", 0x0016, TYPE_RATIONAL ),
  /**
   * Reference for bearing of destination.
   */
  GPS_DEST_BEARING_REF( "GPSDestBearingRef", 0x0017, TYPE_ASCII ),
  /**
   * Bearing of destination.
   */
  GPS_DEST_BEARING( "GPSDestBearing", 0x0018, TYPE_RATIONAL ),
  /**
   * Reference for distance to destination.
   */
  GPS_DEST_DISTANCE_REF( "GPSDestDistanceRef", 0x0019, TYPE_ASCII ),
  /**
   * Distance to destination.
   */
  GPS_DEST_DISTANCE( "GPSDestDistance", 0x001A, TYPE_RATIONAL ),
  /**
   * Name of GPS processing method.
   */
  GPS_PROCESSING_METHOD( "GPSProcessingMethod", 0x001B, TYPE_UNDEFINED ),
  /**
   * Name of GPS area.
   */
  GPS_AREA_INFORMATION( "GPSAreaInformation", 0x001C, TYPE_UNDEFINED ),
  /**
   * GPS date.
   */
  GPS_DATESTAMP( "GPSDateStamp", 0x001D, TYPE_ASCII ),
  /**
   * GPS differential correction.
   */
  GPS_DIFFERENTIAL( "GPSDifferential", 0x001E, TYPE_SHORT ),


  // Interoperability

  INTEROPERABILITY_INDEX( "InteroperabilityIndex", 0x0001, TYPE_ASCII ),

  // ORF MakerNote
  ORF_CAMERA_SETTINGS_IFD_POINTER( "CameraSettingsIFDPointer", 0x2020, TYPE_LONG ),
  /**
   * Like the camera settings pointer, a TYPE_LONG pointer to a nested directory of the ORF
   * MakerNote.
   */
  ORF_IMAGE_PROCESSING_IFD_POINTER( "ImageProcessingIFDPointer", 0x2040, TYPE_LONG ),

  /**
   * No other constant uses 0x1113, so findByTag finds it whatever the declaration order.
   */
  ORF_ASPECT_FRAME( "AspectFrame", 0x1113, TYPE_SHORT ),

  // Custom tags

  /**
   * The thumbnail data of the file
   */
  THUMBNAIL( "Thumbnail", 0x10000, TYPE_BYTE ),
  /**
   * Unknown tag type
   */
  UNKNOWN( "", 0, TYPE_UNDEFINED );

  /**
   * Display name; not unique, since IMAGE_WIDTH and IMAGE_WIDTH_WL share one.
   */
  public final String name;
  /**
   * Numeric tag. TIFF tag fields are 16 bits wide; THUMBNAIL uses 0x10000, just past that range,
   * so it cannot equal a number read from such a field.
   */
  public final int tag;
  /**
   * Primary field type, one of the TagDataType codes 1 to 13.
   */
  public final int type;
  /**
   * Second accepted field type, or -1 when the tag allows only one. -1 is outside the TagDataType
   * codes, so it never matches a real type.
   */
  public final int altType;

  /**
   * For tags that allow two field types, for example IMAGE_WIDTH taking TYPE_SHORT (3) or
   * TYPE_LONG (4).
   */
  ExifTag( String name, int tag, int type, int altType )
  {
    this.name = name;
    this.tag = tag;
    this.type = type;
    this.altType = altType;
  }

  /**
   * Single-type tags; altType is set to -1 to mean none.
   */
  ExifTag( String name, int tag, int type )
  {
    this.name = name;
    this.tag = tag;
    this.type = type;
    this.altType = -1;
  }

  /**
   * Linear search in declaration order that returns the first match. With duplicate numbers the
   * earlier block wins: findByTag(1) gives GPS_LATITUDE_REF, never INTEROPERABILITY_INDEX.
   * findByTag(0) gives GPS_VERSION_ID, never UNKNOWN.
   */
  public static ExifTag findByTag( int tag )
  {
    // values() builds a new array on every call, so each lookup allocates.
    for ( ExifTag t : values() )
    {
      if ( t.tag == tag )
      {
        return t;
      }
    }
    // No constant has this number; the result is null rather than UNKNOWN, so callers must check
    // for it.
    return null;
  }

  /**
   * Returns a new array on each call, so a caller can change it without affecting others. The list
   * is kept in step with the constants by hand: a constant declared above but left out here is
   * found by findByTag yet missing from this list.
   */
  public static ExifTag[] allTags()
  {
    // Same order as the declarations, with UNKNOWN last.
    return new ExifTag[]
    {
         NEW_SUBFILE_TYPE,
         SUBFILE_TYPE,
         IMAGE_WIDTH,
         IMAGE_WIDTH_WL,
         IMAGE_HEIGHT,
         IMAGE_LENGTH,
         BITS_PER_SAMPLE,
         COMPRESSION,
         PHOTOMETRIC_INTERPRETATION,
         IMAGE_DESCRIPTION,
         MAKE,
         MODEL,
         STRIP_OFFSETS,
         ORIENTATION,
         SAMPLES_PER_PIXEL,
         ROWS_PER_STRIP,
         STRIP_BYTE_COUNTS,
         X_RESOLUTION,
         Y_RESOLUTION,
         PLANAR_CONFIGURATION,
         RESOLUTION_UNIT,
         TRANSFER_FUNCTION,
         SOFTWARE,
         DATETIME,
         ARTIST,
         WHITE_POINT,
         PRIMARY_CHROMATICITIES,
         SUB_IFD_POINTER,
         JPEG_INTERCHANGE_FORMAT,
         JPEG_INTERCHANGE_FORMAT_LENGTH,
         Y_CB_CR_COEFFICIENTS,
         Y_CB_CR_SUB_SAMPLING,
         Y_CB_CR_POSITIONING,
         REFERENCE_BLACK_WHITE,
         COPYRIGHT,
         EXIF_IFD_POINTER,
         GPS_INFO_IFD_POINTER,

        RW2_SENSOR_TOP_BORDER,
        RW2_SENSOR_LEFT_BORDER,
        RW2_SENSOR_BOTTOM_BORDER,
        RW2_SENSOR_RIGHT_BORDER,
        RW2_ISO,
        RW2_JPG_FROM_RAW,

         XMP,
         EXPOSURE_TIME,
         F_NUMBER,
         EXPOSURE_PROGRAM,
         SPECTRAL_SENSITIVITY,
         ISO_SPEED_RATINGS,
         OECF,
         EXIF_VERSION,
         DATETIME_ORIGINAL,
         DATETIME_DIGITIZED,
         OFFSET_TIME,
         OFFSET_TIME_ORIGINAL,
         OFFSET_TIME_DIGITIZED,
         COMPONENTS_CONFIGURATION,
         COMPRESSED_BITS_PER_PIXEL,
         SHUTTER_SPEED_VALUE,
         APERTURE_VALUE,
         BRIGHTNESS_VALUE,
         EXPOSURE_BIAS_VALUE,
         MAX_APERTURE_VALUE,
         SUBJECT_DISTANCE,
         METERING_MODE,
         LIGHT_SOURCE,
         FLASH,
         FOCAL_LENGTH,
         SUBJECT_AREA,
         MAKER_NOTE,
         USER_COMMENT,
         SUBSEC_TIME,
         SUBSEC_TIME_ORIG,
         SUBSEC_TIME_DIG,
         FLASHPIX_VERSION,
         COLOR_SPACE,
         PIXEL_X_DIMENSION,
         PIXEL_Y_DIMENSION,
         RELATED_SOUND_FILE,
         INTEROPERABILITY_IFD_POINTER,
         FLASH_ENERGY,
         SPATIAL_FREQUENCY_RESPONSE,
         FOCAL_PLANE_X_RESOLUTION,
         FOCAL_PLANE_Y_RESOLUTION,
         FOCAL_PLANE_RESOLUTION_UNIT,
         SUBJECT_LOCATION,
         EXPOSURE_INDEX,
         SENSING_METHOD,
         FILE_SOURCE,
         SCENE_TYPE,
         CFA_PATTERN,
         CUSTOM_RENDERED,
         EXPOSURE_MODE,
         WHITE_BALANCE,
         DIGITAL_ZOOM_RATIO,
         FOCAL_LENGTH_IN_35MM_FILM,
         SCENE_CAPTURE_TYPE,
         GAIN_CONTROL,
         CONTRAST,
         SATURATION,
         SHARPNESS,
         DEVICE_SETTING_DESCRIPTION,
         SUBJECT_DISTANCE_RANGE,
         IMAGE_UNIQUE_ID,

         DNG_VERSION,
         DEFAULT_CROP_SIZE,

         GPS_VERSION_ID,
         GPS_LATITUDE_REF,
         GPS_LATITUDE,
         GPS_LONGITUDE_REF,
         GPS_LONGITUDE,
         GPS_ALTITUDE_REF,
         GPS_ALTITUDE,
         GPS_TIMESTAMP,
         GPS_SATELLITES,
         GPS_STATUS,
         GPS_MEASURE_MODE,
         GPS_DOP,
         GPS_SPEED_REF,
         GPS_SPEED,
         GPS_TRACK_REF,
         GPS_TRACK,
         GPS_IMG_DIRECTION_REF,
         GPS_IMG_DIRECTION,
         GPS_MAP_DATUM,
         GPS_DEST_LATITUDE_REF,
         GPS_DEST_LATITUDE,
         GPS_DEST_LONGITUDE_REF,
         GPS_DEST_LONGITUDE,
         GPS_DEST_BEARING_REF,
         GPS_DEST_BEARING,
         GPS_DEST_DISTANCE_REF,
         GPS_DEST_DISTANCE,
         GPS_PROCESSING_METHOD,
         GPS_AREA_INFORMATION,
         GPS_DATESTAMP,
         GPS_DIFFERENTIAL,

         INTEROPERABILITY_INDEX,

         ORF_CAMERA_SETTINGS_IFD_POINTER,
         ORF_IMAGE_PROCESSING_IFD_POINTER,
         ORF_ASPECT_FRAME,

         THUMBNAIL,

         UNKNOWN
    };
  }

  public final String getName()
  {
    return name;
  }

  public final int getTag()
  {
    return tag;
  }

  public final int getType()
  {
    return type;
  }

  /**
   * -1 for tags that accept only one field type.
   */
  public final int getAltType()
  {
    return altType;
  }
}
