package app.resources;

/**
 * Constantes numériques.
 */
public interface ResultCodes {

    /**
     * Code 26
     */
    int CODE_26 = 0x1A; // 26

    /**
     * Code 78
     */
    int CODE_78 = 0x4E; // 78

    /**
     * Code 27
     */
    int CODE_27 = 0x1B; // 27

    /**
     * Code 79
     */
    int CODE_79 = 0x4F; // 79

    /**
     * Code 28
     */
    int CODE_28 = 0x1C; // 28

    /**
     * Code 80
     */
    int CODE_80 = 0x50; // 80

    /**
     * Code 29
     */
    int CODE_29 = 0x1D; // 29

    /**
     * Code 81
     */
    int CODE_81 = 0x51; // 81

    /**
     * Code 30
     */
    int CODE_30 = 0x1E; // 30

    /**
     * Code 82
     */
    int CODE_82 = 0x52; // 82

    /**
     * Code 31
     */
    int CODE_31 = 0x1F; // 31

    /**
     * Code 83
     */
    int CODE_83 = 0x53; // 83

    /**
     * Code 32
     */
    int CODE_32 = 0x20; // 32

    /**
     * Code 84
     */
    int CODE_84 = 0x54; // 84

    /**
     * Code 33
     */
    int CODE_33 = 0x21; // 33

    /**
     * Code 85
     */
    int CODE_85 = 0x55; // 85

    /**
     * Code 34
     */
    int CODE_34 = 0x22; // 34

    /**
     * Code 86
     */
    int CODE_86 = 0x56; // 86

    /**
     * Code 35
     */
    int CODE_35 = 0x23; // 35

    /**
     * Code 87
     */
    int CODE_87 = 0x57; // 87

    /**
     * Code 36
     */
    int CODE_36 = 0x24; // 36

    /**
     * Code 88
     */
    int CODE_88 = 0x58; // 88

    /**
     * Code 37
     */
    int CODE_37 = 0x25; // 37

    /**
     * Code 89
     */
    int CODE_89 = 0x59; // 89

    /**
     * Code 38
     */
    int CODE_38 = 0x26; // 38

    /**
     * Code 90
     */
    int CODE_90 = 0x5A; // 90

    /**
     * Code 39
     */
    int CODE_39 = 0x27; // 39

    /**
     * Code 91
     */
    int CODE_91 = 0x5B; // 91

    /**
     * Code 40
     */
    int CODE_40 = 0x28; // 40

    /**
     * Code 92
     */
    int CODE_92 = 0x5C; // 92

    /**
     * Code 41
     */
    int CODE_41 = 0x29; // 41

    /**
     * Code 93
     */
    int CODE_93 = 0x5D; // 93

    /**
     * Code 42
     */
    int CODE_42 = 0x2A; // 42

    /**
     * Code 94
     */
    int CODE_94 = 0x5E; // 94

    /**
     * Code 43
     */
    int CODE_43 = 0x2B; // 43

    /**
     * Code 95
     */
    int CODE_95 = 0x5F; // 95

    /**
     * Code 44
     */
    int CODE_44 = 0x2C; // 44

    /**
     * Code 96
     */
    int CODE_96 = 0x60; // 96

    /**
     * Code 45
     */
    int CODE_45 = 0x2D; // 45

    /**
     * Code 97
     */
    int CODE_97 = 0x61; // 97

    /**
     * Code 46
     */
    int CODE_46 = 0x2E; // 46

    /**
     * Code 98
     */
    int CODE_98 = 0x62; // 98

    /**
     * Code 47
     */
    int CODE_47 = 0x2F; // 47

    /**
     * Code 99
     */
    int CODE_99 = 0x63; // 99

    /**
     * Code 48
     */
    int CODE_48 = 0x30; // 48

    /**
     * Code 100
     */
    int CODE_100 = 0x64; // 100

    /**
     * Code 49
     */
    int CODE_49 = 0x31; // 49

    /**
     * Code 101
     */
    int CODE_101 = 0x65; // 101

    /**
     * Code 50
     */
    int CODE_50 = 0x32; // 50

    /**
     * Code 102
     */
    int CODE_102 = 0x66; // 102

    /**
     * Code 51
     */
    int CODE_51 = 0x33; // 51

    /**
     * Code 103
     */
    int CODE_103 = 0x67; // 103

    /**
     * Code 0
     */
    int CODE_0 = 0x0; // 0

    /**
     * Code 52
     */
    int CODE_52 = 0x34; // 52

    /**
     * Code 104
     */
    int CODE_104 = 0x68; // 104

    /**
     * Code 1
     */
    int CODE_1 = 0x1; // 1

    /**
     * Code 53
     */
    int CODE_53 = 0x35; // 53

    /**
     * Code 105
     */
    int CODE_105 = 0x69; // 105

    /**
     * Code 2
     */
    int CODE_2 = 0x2; // 2

    /**
     * Code 54
     */
    int CODE_54 = 0x36; // 54

    /**
     * Code 106
     */
    int CODE_106 = 0x6A; // 106

    /**
     * Code 3
     */
    int CODE_3 = 0x3; // 3

    /**
     * Code 55
     */
    int CODE_55 = 0x37; // 55

    /**
     * Code 107
     */
    int CODE_107 = 0x6B; // 107

    /**
     * Code 4
     */
    int CODE_4 = 0x4; // 4

    /**
     * Code 56
     */
    int CODE_56 = 0x38; // 56

    /**
     * Code 108
     */
    int CODE_108 = 0x6C; // 108

    /**
     * Code 5
     */
    int CODE_5 = 0x5; // 5

    /**
     * Code 57
     */
    int CODE_57 = 0x39; // 57

    /**
     * Code 109
     */
    int CODE_109 = 0x6D; // 109

    /**
     * Code 6
     */
    int CODE_6 = 0x6; // 6

    /**
     * Code 58
     */
    int CODE_58 = 0x3A; // 58

    /**
     * Code 110
     */
    int CODE_110 = 0x6E; // 110

    /**
     * Code 7
     */
    int CODE_7 = 0x7; // 7

    /**
     * Code 59
     */
    int CODE_59 = 0x3B; // 59

    /**
     * Code 111
     */
    int CODE_111 = 0x6F; // 111

    /**
     * Code 8
     */
    int CODE_8 = 0x8; // 8

    /**
     * Code 60
     */
    int CODE_60 = 0x3C; // 60

    /**
     * Code 112
     */
    int CODE_112 = 0x70; // 112

    /**
     * Code 9
     */
    int CODE_9 = 0x9; // 9

    /**
     * Code 61
     */
    int CODE_61 = 0x3D; // 61

    /**
     * Code 113
     */
    int CODE_113 = 0x71; // 113

    /**
     * Code 10
     */
    int CODE_10 = 0xA; // 10

    /**
     * Code 62
     */
    int CODE_62 = 0x3E; // 62

    /**
     * Code 114
     */
    int CODE_114 = 0x72; // 114

    /**
     * Code 11
     */
    int CODE_11 = 0xB; // 11

    /**
     * Code 63
     */
    int CODE_63 = 0x3F; // 63

    /**
     * Code 115
     */
    int CODE_115 = 0x73; // 115

    /**
     * Code 12
     */
    int CODE_12 = 0xC; // 12

    /**
     * Code 64
     */
    int CODE_64 = 0x40; // 64

    /**
     * Code 116
     */
    int CODE_116 = 0x74; // 116

    /**
     * Code 13
     */
    int CODE_13 = 0xD; // 13

    /**
     * Code 65
     */
    int CODE_65 = 0x41; // 65

    /**
     * Code 117
     */
    int CODE_117 = 0x75; // 117

    /**
     * Code 14
     */
    int CODE_14 = 0xE; // 14

    /**
     * Code 66
     */
    int CODE_66 = 0x42; // 66

    /**
     * Code 131
     */
    int CODE_131 = 0x83; // 131

    /**
     * Code 15
     */
    int CODE_15 = 0xF; // 15

    /**
     * Code 67
     */
    int CODE_67 = 0x43; // 67

    /**
     * Code 132
     */
    int CODE_132 = 0x84; // 132

    /**
     * Code 16
     */
    int CODE_16 = 0x10; // 16

    /**
     * Code 68
     */
    int CODE_68 = 0x44; // 68

    /**
     * Code 135
     */
    int CODE_135 = 0x87; // 135

    /**
     * Code 17
     */
    int CODE_17 = 0x11; // 17

    /**
     * Code 69
     */
    int CODE_69 = 0x45; // 69

    /**
     * Code 136
     */
    int CODE_136 = 0x88; // 136

    /**
     * Code 18
     */
    int CODE_18 = 0x12; // 18

    /**
     * Code 70
     */
    int CODE_70 = 0x46; // 70

    /**
     * Code 144
     */
    int CODE_144 = 0x90; // 144

    /**
     * Code 19
     */
    int CODE_19 = 0x13; // 19

    /**
     * Code 71
     */
    int CODE_71 = 0x47; // 71

    /**
     * Code 20
     */
    int CODE_20 = 0x14; // 20

    /**
     * Code 72
     */
    int CODE_72 = 0x48; // 72

    /**
     * Code 21
     */
    int CODE_21 = 0x15; // 21

    /**
     * Code 73
     */
    int CODE_73 = 0x49; // 73

    /**
     * Code 22
     */
    int CODE_22 = 0x16; // 22

    /**
     * Code 74
     */
    int CODE_74 = 0x4A; // 74

    /**
     * Code 23
     */
    int CODE_23 = 0x17; // 23

    /**
     * Code 75
     */
    int CODE_75 = 0x4B; // 75

    /**
     * Code 24
     */
    int CODE_24 = 0x18; // 24

    /**
     * Code 76
     */
    int CODE_76 = 0x4C; // 76

    /**
     * Code 25
     */
    int CODE_25 = 0x19; // 25

    /**
     * Code 77
     */
    int CODE_77 = 0x4D; // 77
}
