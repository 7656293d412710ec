package app.res;

/**
 * Constant holder only. Every field is a static final int set from a literal, so it is a
 * compile-time constant that Java copies into each class that reads it. Changing a value here has
 * no effect on other classes until they are recompiled as well.
 */
public final class ResourceIds {
  /**
   * Small non-negative integers, 0 through 110. They are not unique, so they cannot be used to
   * tell two fields apart or serve as keys in a map.
   */
  public static final class AttrIds3 {
    /**
     * Each value carries its hex form in a trailing comment. The decimal literal is the one the
     * compiler uses, so if a value changes, the hex comment must be updated to match.
     */
    public static final int attrA=25/*0x19*/;

    /**
     * Shares the value 3 with attrAp, attrAw, attrCh and attrCr. A switch over these fields would
     * not compile, because duplicate case labels are rejected.
     */
    public static final int attrA0=3/*0x3*/;

    public static final int attrA1=14/*0xe*/;

    public static final int attrA2=43/*0x2b*/;

    public static final int attrA3=95/*0x5f*/;

    public static final int attrA4=7/*0x7*/;

    public static final int attrA5=10/*0xa*/;

    public static final int attrA6=32/*0x20*/;

    /**
     * Same value as attrA0. Code that compares against one of these names also matches the other.
     */
    public static final int attrA7=3/*0x3*/;

    public static final int attrA8=50/*0x32*/;

    public static final int attrA9=102/*0x66*/;

    public static final int attrAA=5/*0x5*/;

    /**
     * Some literals are written with spaces around them. This is only formatting and has no effect
     * on the value.
     */
    public static final int attrAB= 57 /*0x39*/;

    /**
     * Zero is a real value in this table, also held by attrAj, attrAu, attrBq, attrC0, attrC7 and
     * attrCk. It cannot serve as a "not set" marker for these fields.
     */
    public static final int attrAC=0/*0x0*/;

    public static final int attrAD=1/*0x1*/;

    public static final int attrAa=29/*0x1d*/;

    public static final int attrAb= 81 /*0x51*/;

    public static final int attrAc=9/*0x9*/;

    public static final int attrAd= 61 /*0x3d*/;

    public static final int attrAe=4/*0x4*/;

    public static final int attrAf= 56 /*0x38*/;

    public static final int attrAg= 108 /*0x6c*/;

    /**
     * attrAh, attrAi, attrAr, attrAt, attrAv, attrAy, attrBj, attrBC, attrCq and attrAD all equal
     * 1. Matching on any one of them matches the rest.
     */
    public static final int attrAh=1/*0x1*/;

    public static final int attrAi=1/*0x1*/;

    public static final int attrAj=0/*0x0*/;

    public static final int attrAk=2/*0x2*/;

    public static final int attrAl=5/*0x5*/;

    public static final int attrAm=8/*0x8*/;

    public static final int attrAn= 60 /*0x3c*/;

    public static final int attrAo=6/*0x6*/;

    public static final int attrAp=3/*0x3*/;

    public static final int attrAr=1/*0x1*/;

    public static final int attrAs=4/*0x4*/;

    public static final int attrAt=1/*0x1*/;

    public static final int attrAu=0/*0x0*/;

    public static final int attrAv=1/*0x1*/;

    public static final int attrAw=3/*0x3*/;

    public static final int attrAx=9/*0x9*/;

    public static final int attrAy=1/*0x1*/;

    public static final int attrAz=16/*0x10*/;

    /**
     * Value sequences run side by side across the letter groups: attrA is 25, attrB is 26 and
     * attrC is 27. attrA1, attrB1 and attrC1 step the same way, 14, 15 and 16.
     */
    public static final int attrB=26/*0x1a*/;

    public static final int attrB1=15/*0xf*/;

    public static final int attrB2=44/*0x2c*/;

    public static final int attrB3=96/*0x60*/;

    public static final int attrB4=8/*0x8*/;

    public static final int attrB5=11/*0xb*/;

    public static final int attrB6=33/*0x21*/;

    /**
     * No attrB7 exists. Code that builds names by letter and digit cannot assume every combination
     * is present.
     */
    public static final int attrB8=51/*0x33*/;

    public static final int attrB9=103/*0x67*/;

    public static final int attrBA=6/*0x6*/;

    public static final int attrBB= 58 /*0x3a*/;

    public static final int attrBC=1/*0x1*/;

    public static final int attrBD=2/*0x2*/;

    public static final int attrBa=30/*0x1e*/;

    public static final int attrBb= 82 /*0x52*/;

    public static final int attrBc=10/*0xa*/;

    public static final int attrBd= 62 /*0x3e*/;

    public static final int attrBe=5/*0x5*/;

    public static final int attrBf= 57 /*0x39*/;

    public static final int attrBg= 109 /*0x6d*/;

    public static final int attrBh=2/*0x2*/;

    public static final int attrBi=2/*0x2*/;

    public static final int attrBj=1/*0x1*/;

    public static final int attrBl=6/*0x6*/;

    public static final int attrBm=9/*0x9*/;

    public static final int attrBn= 61 /*0x3d*/;

    public static final int attrBo=7/*0x7*/;

    public static final int attrBp=4/*0x4*/;

    public static final int attrBq=0/*0x0*/;

    public static final int attrBr=2/*0x2*/;

    public static final int attrBs=5/*0x5*/;

    public static final int attrBt=2/*0x2*/;

    public static final int attrBv=2/*0x2*/;

    public static final int attrBx=10/*0xa*/;

    public static final int attrBz=17/*0x11*/;

    public static final int attrC=27/*0x1b*/;

    public static final int attrC0=0/*0x0*/;

    public static final int attrC1=16/*0x10*/;

    public static final int attrC2=45/*0x2d*/;

    public static final int attrC3=97/*0x61*/;

    public static final int attrC4=9/*0x9*/;

    public static final int attrC5=12/*0xc*/;

    public static final int attrC6=34/*0x22*/;

    public static final int attrC7=0/*0x0*/;

    public static final int attrC8=52/*0x34*/;

    public static final int attrC9=104/*0x68*/;

    public static final int attrCA=7/*0x7*/;

    public static final int attrCB= 59 /*0x3b*/;

    public static final int attrCC=2/*0x2*/;

    public static final int attrCa=31/*0x1f*/;

    public static final int attrCb= 83 /*0x53*/;

    public static final int attrCc=11/*0xb*/;

    public static final int attrCd= 63 /*0x3f*/;

    public static final int attrCe=6/*0x6*/;

    public static final int attrCf= 58 /*0x3a*/;

    public static final int attrCg= 110 /*0x6e*/;

    public static final int attrCh=3/*0x3*/;

    public static final int attrCi=3/*0x3*/;

    public static final int attrCj=2/*0x2*/;

    public static final int attrCk=0/*0x0*/;

    public static final int attrCl=7/*0x7*/;

    public static final int attrCm=10/*0xa*/;

    public static final int attrCn= 62 /*0x3e*/;

    public static final int attrCo=8/*0x8*/;

    public static final int attrCp=5/*0x5*/;

    public static final int attrCq=1/*0x1*/;

    public static final int attrCr=3/*0x3*/;
  }

  /**
   * Every value has the same upper 16 bits, 0x7f13. Only the lower 16 bits differ between entries.
   * For example, stringQ9 is 0x7f130230 = 2131952176, whose low half 0x0230 is entry 560.
   */
  public static final class StringIds {
    /**
     * Field order follows the names, not the values. Sorted by value, the first entry is stringa
     * at 0x7f130000 and the last is stringkd at 0x7f1302e2.
     */
    public static final int stringQ9=2131952176/*0x7f130230*/;

    public static final int stringQa=2131952230/*0x7f130266*/;

    public static final int stringQb=2131952282/*0x7f13029a*/;

    public static final int stringQc=2131952334/*0x7f1302ce*/;

    /**
     * Ids are not sorted here. stringR (0x7f13002b) comes before stringR0 (0x7f130056), but
     * stringR7 (0x7f130217) is larger than stringR8 (0x7f1301cd).
     */
    public static final int stringR=2131951659/*0x7f13002b*/;

    public static final int stringR0=2131951702/*0x7f130056*/;

    public static final int stringR1=2131951763/*0x7f130093*/;

    public static final int stringR2=2131951815/*0x7f1300c7*/;

    public static final int stringR3=2131951860/*0x7f1300f4*/;

    public static final int stringR4=2131951925/*0x7f130135*/;

    public static final int stringR5=2131951971/*0x7f130163*/;

    public static final int stringR6=2131952023/*0x7f130197*/;

    /**
     * stringR7 and stringR8 are out of step with their neighbours: the 7 entry is higher than the
     * 8 entry. Do not infer one id from another by name.
     */
    public static final int stringR7=2131952151/*0x7f130217*/;

    public static final int stringR8=2131952077/*0x7f1301cd*/;

    public static final int stringR9=2131952177/*0x7f130231*/;

    public static final int stringRa=2131952231/*0x7f130267*/;

    public static final int stringRb=2131952283/*0x7f13029b*/;

    public static final int stringRc=2131952335/*0x7f1302cf*/;

    public static final int stringS=2131951660/*0x7f13002c*/;

    public static final int stringS0=2131951699/*0x7f130053*/;

    public static final int stringS1=2131951768/*0x7f130098*/;

    public static final int stringS2=2131951816/*0x7f1300c8*/;

    public static final int stringS3=2131951861/*0x7f1300f5*/;

    public static final int stringS4=2131951926/*0x7f130136*/;

    public static final int stringS5=2131951972/*0x7f130164*/;

    public static final int stringS6=2131952024/*0x7f130198*/;

    public static final int stringS7=2131952152/*0x7f130218*/;

    public static final int stringS8=2131952078/*0x7f1301ce*/;

    public static final int stringS9=2131952178/*0x7f130232*/;

    public static final int stringSa=2131952232/*0x7f130268*/;

    public static final int stringSb=2131952288/*0x7f1302a0*/;

    public static final int stringSc=2131952336/*0x7f1302d0*/;

    public static final int stringT=2131951661/*0x7f13002d*/;

    public static final int stringT0=2131951700/*0x7f130054*/;

    public static final int stringT1=2131951764/*0x7f130094*/;

    public static final int stringT2=2131951817/*0x7f1300c9*/;

    public static final int stringT3=2131951862/*0x7f1300f6*/;

    public static final int stringT4=2131951927/*0x7f130137*/;

    public static final int stringT5=2131951973/*0x7f130165*/;

    public static final int stringT6=2131952025/*0x7f130199*/;

    public static final int stringT7=2131952153/*0x7f130219*/;

    public static final int stringT8=2131952079/*0x7f1301cf*/;

    public static final int stringT9=2131952179/*0x7f130233*/;

    public static final int stringTa=2131952233/*0x7f130269*/;

    public static final int stringTb=2131952284/*0x7f13029c*/;

    public static final int stringTc=2131952337/*0x7f1302d1*/;

    public static final int stringU=2131951662/*0x7f13002e*/;

    public static final int stringU0=2131951701/*0x7f130055*/;

    public static final int stringU1=2131951765/*0x7f130095*/;

    public static final int stringU2=2131951818/*0x7f1300ca*/;

    public static final int stringU3=2131951863/*0x7f1300f7*/;

    public static final int stringU4=2131951907/*0x7f130123*/;

    public static final int stringU5=2131951974/*0x7f130166*/;

    public static final int stringU6=2131952026/*0x7f13019a*/;

    public static final int stringU7=2131952154/*0x7f13021a*/;

    public static final int stringU8=2131952080/*0x7f1301d0*/;

    public static final int stringU9=2131952180/*0x7f130234*/;

    public static final int stringUa=2131952234/*0x7f13026a*/;

    public static final int stringUb=2131952285/*0x7f13029d*/;

    public static final int stringUc=2131952338/*0x7f1302d2*/;

    public static final int stringV=2131951663/*0x7f13002f*/;

    public static final int stringV0=2131951703/*0x7f130057*/;

    public static final int stringV1=2131951766/*0x7f130096*/;

    public static final int stringV2=2131951819/*0x7f1300cb*/;

    public static final int stringV3=2131951864/*0x7f1300f8*/;

    public static final int stringV4=2131951908/*0x7f130124*/;

    public static final int stringV5=2131951975/*0x7f130167*/;

    public static final int stringV6=2131952027/*0x7f13019b*/;

    public static final int stringV7=2131952155/*0x7f13021b*/;

    public static final int stringV8=2131952081/*0x7f1301d1*/;

    public static final int stringV9=2131952183/*0x7f130237*/;

    public static final int stringVa=2131952235/*0x7f13026b*/;

    public static final int stringVb=2131952286/*0x7f13029e*/;

    public static final int stringVc=2131952339/*0x7f1302d3*/;

    public static final int stringW=2131951664/*0x7f130030*/;

    public static final int stringW0=2131951704/*0x7f130058*/;

    public static final int stringW1=2131951767/*0x7f130097*/;

    public static final int stringW2=2131951820/*0x7f1300cc*/;

    public static final int stringW3=2131951872/*0x7f130100*/;

    public static final int stringW4=2131951909/*0x7f130125*/;

    public static final int stringW5=2131951976/*0x7f130168*/;

    public static final int stringW6=2131952028/*0x7f13019c*/;

    public static final int stringW7=2131952156/*0x7f13021c*/;

    public static final int stringW8=2131952083/*0x7f1301d3*/;

    public static final int stringW9=2131952184/*0x7f130238*/;

    public static final int stringWa=2131952236/*0x7f13026c*/;

    public static final int stringWb=2131952287/*0x7f13029f*/;

    public static final int stringWc=2131952340/*0x7f1302d4*/;

    public static final int stringX=2131951665/*0x7f130031*/;

    public static final int stringX0=2131951705/*0x7f130059*/;

    public static final int stringX1=2131951769/*0x7f130099*/;

    public static final int stringX2=2131951821/*0x7f1300cd*/;

    public static final int stringX3=2131951873/*0x7f130101*/;

    public static final int stringX4=2131951910/*0x7f130126*/;

    public static final int stringX5=2131951977/*0x7f130169*/;

    public static final int stringX6=2131952029/*0x7f13019d*/;

    public static final int stringX7=2131952157/*0x7f13021d*/;

    public static final int stringX8=2131952084/*0x7f1301d4*/;

    public static final int stringX9=2131952185/*0x7f130239*/;

    public static final int stringXa=2131952237/*0x7f13026d*/;

    public static final int stringXb=2131952289/*0x7f1302a1*/;

    public static final int stringXc=2131952341/*0x7f1302d5*/;

    public static final int stringY=2131951666/*0x7f130032*/;

    public static final int stringY0=2131951706/*0x7f13005a*/;

    public static final int stringY1=2131951770/*0x7f13009a*/;

    public static final int stringY2=2131951822/*0x7f1300ce*/;

    public static final int stringY3=2131951874/*0x7f130102*/;

    public static final int stringY4=2131951911/*0x7f130127*/;

    public static final int stringY5=2131951978/*0x7f13016a*/;

    public static final int stringY6=2131952030/*0x7f13019e*/;

    public static final int stringY7=2131952158/*0x7f13021e*/;

    public static final int stringY8=2131952085/*0x7f1301d5*/;

    public static final int stringY9=2131952186/*0x7f13023a*/;

    public static final int stringYa=2131952238/*0x7f13026e*/;

    public static final int stringYb=2131952290/*0x7f1302a2*/;

    public static final int stringYc=2131952342/*0x7f1302d6*/;

    public static final int stringZ=2131951667/*0x7f130033*/;

    public static final int stringZ0=2131951711/*0x7f13005f*/;

    public static final int stringZ1=2131951771/*0x7f13009b*/;

    public static final int stringZ2=2131951823/*0x7f1300cf*/;

    public static final int stringZ3=2131951875/*0x7f130103*/;

    public static final int stringZ4=2131951912/*0x7f130128*/;

    public static final int stringZ5=2131951979/*0x7f13016b*/;

    public static final int stringZ6=2131952031/*0x7f13019f*/;

    public static final int stringZ7=2131952159/*0x7f13021f*/;

    public static final int stringZ8=2131952093/*0x7f1301dd*/;

    public static final int stringZ9=2131952187/*0x7f13023b*/;

    public static final int stringZa=2131952239/*0x7f13026f*/;

    public static final int stringZb=2131952291/*0x7f1302a3*/;

    public static final int stringZc=2131952343/*0x7f1302d7*/;

    /**
     * Lowest id in the table, with low half 0x0000. stringa through stringz fill entries 0x00 to
     * 0x19, with one swap at stringq and stringr.
     */
    public static final int stringa=2131951616/*0x7f130000*/;

    public static final int stringa0=2131951668/*0x7f130034*/;

    public static final int stringa1=2131951707/*0x7f13005b*/;

    public static final int stringa2=2131951772/*0x7f13009c*/;

    public static final int stringa3=2131951824/*0x7f1300d0*/;

    public static final int stringa4=2131951876/*0x7f130104*/;

    public static final int stringa5=2131951928/*0x7f130138*/;

    public static final int stringa6=2131951980/*0x7f13016c*/;

    public static final int stringa7=2131952032/*0x7f1301a0*/;

    public static final int stringa8=2131952160/*0x7f130220*/;

    public static final int stringa9=2131952086/*0x7f1301d6*/;

    public static final int stringaa=2131952188/*0x7f13023c*/;

    public static final int stringab=2131952240/*0x7f130270*/;

    public static final int stringac=2131952292/*0x7f1302a4*/;

    public static final int stringad=2131952344/*0x7f1302d8*/;

    public static final int stringb=2131951617/*0x7f130001*/;

    public static final int stringb0=2131951669/*0x7f130035*/;

    public static final int stringb1=2131951708/*0x7f13005c*/;

    public static final int stringb2=2131951773/*0x7f13009d*/;

    public static final int stringb3=2131951825/*0x7f1300d1*/;

    public static final int stringb4=2131951877/*0x7f130105*/;

    public static final int stringb5=2131951929/*0x7f130139*/;

    public static final int stringb6=2131951981/*0x7f13016d*/;

    public static final int stringb7=2131952033/*0x7f1301a1*/;

    public static final int stringb8=2131952162/*0x7f130222*/;

    public static final int stringb9=2131952087/*0x7f1301d7*/;

    public static final int stringba=2131952189/*0x7f13023d*/;

    public static final int stringbb=2131952241/*0x7f130271*/;

    public static final int stringbc=2131952293/*0x7f1302a5*/;

    public static final int stringbd=2131952345/*0x7f1302d9*/;

    public static final int stringc=2131951618/*0x7f130002*/;

    public static final int stringc0=2131951670/*0x7f130036*/;

    public static final int stringc1=2131951709/*0x7f13005d*/;

    public static final int stringc2=2131951774/*0x7f13009e*/;

    public static final int stringc3=2131951826/*0x7f1300d2*/;

    public static final int stringc4=2131951878/*0x7f130106*/;

    public static final int stringc5=2131951930/*0x7f13013a*/;

    public static final int stringc6=2131951982/*0x7f13016e*/;

    public static final int stringc7=2131952034/*0x7f1301a2*/;

    /**
     * stringc8 is 0x7f1301a5, three above stringc7 at 0x7f1301a2. The entries between them belong
     * to stringd7 and stringe7.
     */
    public static final int stringc8=2131952037/*0x7f1301a5*/;

    public static final int stringc9=2131952088/*0x7f1301d8*/;

    public static final int stringca=2131952190/*0x7f13023e*/;

    public static final int stringcb=2131952242/*0x7f130272*/;

    public static final int stringcc=2131952294/*0x7f1302a6*/;

    public static final int stringcd=2131952346/*0x7f1302da*/;

    public static final int stringd=2131951619/*0x7f130003*/;

    public static final int stringd0=2131951671/*0x7f130037*/;

    public static final int stringd1=2131951710/*0x7f13005e*/;

    public static final int stringd2=2131951775/*0x7f13009f*/;

    public static final int stringd3=2131951827/*0x7f1300d3*/;

    public static final int stringd4=2131951879/*0x7f130107*/;

    public static final int stringd5=2131951931/*0x7f13013b*/;

    public static final int stringd6=2131951983/*0x7f13016f*/;

    public static final int stringd7=2131952035/*0x7f1301a3*/;

    public static final int stringd8=2131952038/*0x7f1301a6*/;

    public static final int stringd9=2131952089/*0x7f1301d9*/;

    public static final int stringda=2131952191/*0x7f13023f*/;

    public static final int stringdb=2131952243/*0x7f130273*/;

    public static final int stringdc=2131952295/*0x7f1302a7*/;

    public static final int stringdd=2131952347/*0x7f1302db*/;

    public static final int stringe=2131951620/*0x7f130004*/;

    public static final int stringe0=2131951672/*0x7f130038*/;

    public static final int stringe1=2131951712/*0x7f130060*/;

    public static final int stringe2=2131951776/*0x7f1300a0*/;

    public static final int stringe3=2131951828/*0x7f1300d4*/;

    public static final int stringe4=2131951880/*0x7f130108*/;

    public static final int stringe5=2131951932/*0x7f13013c*/;

    public static final int stringe6=2131951984/*0x7f130170*/;

    public static final int stringe7=2131952036/*0x7f1301a4*/;

    public static final int stringe8=2131952039/*0x7f1301a7*/;

    public static final int stringe9=2131952090/*0x7f1301da*/;

    public static final int stringea=2131952192/*0x7f130240*/;

    public static final int stringeb=2131952244/*0x7f130274*/;

    public static final int stringec=2131952296/*0x7f1302a8*/;

    public static final int stringed=2131952348/*0x7f1302dc*/;

    public static final int stringf=2131951621/*0x7f130005*/;

    public static final int stringf0=2131951673/*0x7f130039*/;

    public static final int stringf1=2131951713/*0x7f130061*/;

    public static final int stringf2=2131951777/*0x7f1300a1*/;

    public static final int stringf3=2131951829/*0x7f1300d5*/;

    public static final int stringf4=2131951881/*0x7f130109*/;

    public static final int stringf5=2131951933/*0x7f13013d*/;

    public static final int stringf6=2131951985/*0x7f130171*/;

    public static final int stringf7=2131952161/*0x7f130221*/;

    public static final int stringf8=2131952040/*0x7f1301a8*/;

    public static final int stringf9=2131952091/*0x7f1301db*/;

    public static final int stringfa=2131952193/*0x7f130241*/;

    public static final int stringfb=2131952245/*0x7f130275*/;

    public static final int stringfc=2131952297/*0x7f1302a9*/;

    public static final int stringfd=2131952349/*0x7f1302dd*/;

    public static final int stringg=2131951622/*0x7f130006*/;

    public static final int stringg0=2131951674/*0x7f13003a*/;

    public static final int stringg1=2131951714/*0x7f130062*/;

    public static final int stringg2=2131951778/*0x7f1300a2*/;

    public static final int stringg3=2131951830/*0x7f1300d6*/;

    public static final int stringg4=2131951882/*0x7f13010a*/;

    public static final int stringg5=2131951934/*0x7f13013e*/;

    public static final int stringg6=2131951986/*0x7f130172*/;

    public static final int stringg7=2131952114/*0x7f1301f2*/;

    public static final int stringg8=2131952041/*0x7f1301a9*/;

    public static final int stringg9=2131952092/*0x7f1301dc*/;

    public static final int stringga=2131952194/*0x7f130242*/;

    public static final int stringgb=2131952246/*0x7f130276*/;

    public static final int stringgc=2131952298/*0x7f1302aa*/;

    public static final int stringgd=2131952350/*0x7f1302de*/;

    public static final int stringh=2131951623/*0x7f130007*/;

    public static final int stringh0=2131951675/*0x7f13003b*/;

    public static final int stringh1=2131951715/*0x7f130063*/;

    public static final int stringh2=2131951779/*0x7f1300a3*/;

    public static final int stringh3=2131951831/*0x7f1300d7*/;

    public static final int stringh4=2131951883/*0x7f13010b*/;

    public static final int stringh5=2131951935/*0x7f13013f*/;

    public static final int stringh6=2131951987/*0x7f130173*/;

    public static final int stringh7=2131952115/*0x7f1301f3*/;

    public static final int stringh8=2131952044/*0x7f1301ac*/;

    public static final int stringh9=2131952094/*0x7f1301de*/;

    public static final int stringha=2131952195/*0x7f130243*/;

    public static final int stringhb=2131952247/*0x7f130277*/;

    public static final int stringhc=2131952302/*0x7f1302ae*/;

    public static final int stringhd=2131952351/*0x7f1302df*/;

    public static final int stringi=2131951624/*0x7f130008*/;

    public static final int stringi0=2131951676/*0x7f13003c*/;

    public static final int stringi1=2131951716/*0x7f130064*/;

    public static final int stringi2=2131951780/*0x7f1300a4*/;

    public static final int stringi3=2131951832/*0x7f1300d8*/;

    public static final int stringi4=2131951884/*0x7f13010c*/;

    public static final int stringi5=2131951936/*0x7f130140*/;

    public static final int stringi6=2131951988/*0x7f130174*/;

    public static final int stringi7=2131952116/*0x7f1301f4*/;

    public static final int stringi8=2131952042/*0x7f1301aa*/;

    public static final int stringi9=2131952095/*0x7f1301df*/;

    public static final int stringia=2131952196/*0x7f130244*/;

    public static final int stringib=2131952248/*0x7f130278*/;

    public static final int stringic=2131952299/*0x7f1302ab*/;

    public static final int stringid=2131952352/*0x7f1302e0*/;

    public static final int stringj=2131951625/*0x7f130009*/;

    public static final int stringj0=2131951677/*0x7f13003d*/;

    public static final int stringj1=2131951721/*0x7f130069*/;

    public static final int stringj2=2131951781/*0x7f1300a5*/;

    public static final int stringj3=2131951833/*0x7f1300d9*/;

    public static final int stringj4=2131951885/*0x7f13010d*/;

    public static final int stringj5=2131951937/*0x7f130141*/;

    public static final int stringj6=2131951989/*0x7f130175*/;

    public static final int stringj7=2131952117/*0x7f1301f5*/;

    public static final int stringj8=2131952043/*0x7f1301ab*/;

    public static final int stringj9=2131952096/*0x7f1301e0*/;

    public static final int stringja=2131952197/*0x7f130245*/;

    public static final int stringjb=2131952249/*0x7f130279*/;

    public static final int stringjc=2131952300/*0x7f1302ac*/;

    public static final int stringjd=2131952353/*0x7f1302e1*/;

    public static final int stringk=2131951626/*0x7f13000a*/;

    public static final int stringk0=2131951678/*0x7f13003e*/;

    public static final int stringk1=2131951717/*0x7f130065*/;

    public static final int stringk2=2131951782/*0x7f1300a6*/;

    public static final int stringk3=2131951834/*0x7f1300da*/;

    public static final int stringk4=2131951886/*0x7f13010e*/;

    public static final int stringk5=2131951943/*0x7f130147*/;

    public static final int stringk6=2131951990/*0x7f130176*/;

    public static final int stringk7=2131952118/*0x7f1301f6*/;

    public static final int stringk8=2131952045/*0x7f1301ad*/;

    public static final int stringk9=2131952097/*0x7f1301e1*/;

    public static final int stringka=2131952198/*0x7f130246*/;

    public static final int stringkb=2131952250/*0x7f13027a*/;

    public static final int stringkc=2131952301/*0x7f1302ad*/;

    public static final int stringkd=2131952354/*0x7f1302e2*/;

    public static final int stringl=2131951627/*0x7f13000b*/;

    public static final int stringl0=2131951679/*0x7f13003f*/;

    public static final int stringl1=2131951718/*0x7f130066*/;

    public static final int stringl2=2131951783/*0x7f1300a7*/;

    public static final int stringl3=2131951835/*0x7f1300db*/;

    public static final int stringl4=2131951887/*0x7f13010f*/;

    public static final int stringl5=2131951944/*0x7f130148*/;

    public static final int stringl6=2131951991/*0x7f130177*/;

    public static final int stringl7=2131952119/*0x7f1301f7*/;

    public static final int stringl8=2131952046/*0x7f1301ae*/;

    public static final int stringl9=2131952098/*0x7f1301e2*/;

    public static final int stringla=2131952199/*0x7f130247*/;

    public static final int stringlb=2131952251/*0x7f13027b*/;

    public static final int stringlc=2131952303/*0x7f1302af*/;

    public static final int stringld=2131952355/*0x7f1302e3*/;

    public static final int stringm=2131951628/*0x7f13000c*/;

    public static final int stringm0=2131951680/*0x7f130040*/;

    public static final int stringm1=2131951719/*0x7f130067*/;

    public static final int stringm2=2131951789/*0x7f1300ad*/;

    public static final int stringm3=2131951836/*0x7f1300dc*/;

    public static final int stringm4=2131951888/*0x7f130110*/;

    public static final int stringm5=2131951945/*0x7f130149*/;

    public static final int stringm6=2131951992/*0x7f130178*/;

    public static final int stringm7=2131952120/*0x7f1301f8*/;

    public static final int stringm8=2131952049/*0x7f1301b1*/;

    public static final int stringm9=2131952099/*0x7f1301e3*/;

    public static final int stringma=2131952200/*0x7f130248*/;

    public static final int stringmb=2131952252/*0x7f13027c*/;

    public static final int stringmc=2131952304/*0x7f1302b0*/;

    public static final int stringn=2131951629/*0x7f13000d*/;

    public static final int stringn0=2131951681/*0x7f130041*/;

    public static final int stringn1=2131951720/*0x7f130068*/;

    public static final int stringn2=2131951790/*0x7f1300ae*/;

    public static final int stringn3=2131951837/*0x7f1300dd*/;

    public static final int stringn4=2131951889/*0x7f130111*/;

    public static final int stringn5=2131951946/*0x7f13014a*/;

    public static final int stringn6=2131951993/*0x7f130179*/;

    public static final int stringn7=2131952121/*0x7f1301f9*/;

    public static final int stringn8=2131952047/*0x7f1301af*/;

    public static final int stringn9=2131952100/*0x7f1301e4*/;

    public static final int stringna=2131952201/*0x7f130249*/;

    public static final int stringnb=2131952253/*0x7f13027d*/;

    public static final int stringnc=2131952305/*0x7f1302b1*/;

    public static final int stringo=2131951630/*0x7f13000e*/;

    public static final int stringo0=2131951682/*0x7f130042*/;

    public static final int stringo1=2131951743/*0x7f13007f*/;

    public static final int stringo2=2131951784/*0x7f1300a8*/;

    public static final int stringo3=2131951838/*0x7f1300de*/;

    public static final int stringo4=2131951890/*0x7f130112*/;

    public static final int stringo5=2131951947/*0x7f13014b*/;

    public static final int stringo6=2131951994/*0x7f13017a*/;

    public static final int stringo7=2131952122/*0x7f1301fa*/;

    public static final int stringo8=2131952048/*0x7f1301b0*/;

    public static final int stringo9=2131952108/*0x7f1301ec*/;

    public static final int stringoa=2131952202/*0x7f13024a*/;

    public static final int stringob=2131952254/*0x7f13027e*/;

    public static final int stringoc=2131952306/*0x7f1302b2*/;

    public static final int stringp=2131951631/*0x7f13000f*/;

    public static final int stringp0=2131951683/*0x7f130043*/;

    public static final int stringp1=2131951744/*0x7f130080*/;

    public static final int stringp2=2131951785/*0x7f1300a9*/;

    public static final int stringp3=2131951839/*0x7f1300df*/;

    public static final int stringp4=2131951891/*0x7f130113*/;

    public static final int stringp5=2131951948/*0x7f13014c*/;

    public static final int stringp6=2131951995/*0x7f13017b*/;

    public static final int stringp7=2131952123/*0x7f1301fb*/;

    public static final int stringp8=2131952050/*0x7f1301b2*/;

    public static final int stringp9=2131952101/*0x7f1301e5*/;

    public static final int stringpa=2131952203/*0x7f13024b*/;

    public static final int stringpb=2131952255/*0x7f13027f*/;

    public static final int stringpc=2131952307/*0x7f1302b3*/;

    /**
     * stringq is 0x7f130011 and stringr is 0x7f130010. Alphabetical order and numeric order
     * disagree at this point.
     */
    public static final int stringq=2131951633/*0x7f130011*/;

    public static final int stringq0=2131951684/*0x7f130044*/;

    public static final int stringq1=2131951745/*0x7f130081*/;

    public static final int stringq2=2131951786/*0x7f1300aa*/;

    public static final int stringq3=2131951840/*0x7f1300e0*/;

    public static final int stringq4=2131951892/*0x7f130114*/;

    public static final int stringq5=2131951938/*0x7f130142*/;

    public static final int stringq6=2131951996/*0x7f13017c*/;

    public static final int stringq7=2131952124/*0x7f1301fc*/;

    public static final int stringq8=2131952051/*0x7f1301b3*/;

    public static final int stringq9=2131952102/*0x7f1301e6*/;

    public static final int stringqa=2131952204/*0x7f13024c*/;

    public static final int stringqb=2131952256/*0x7f130280*/;

    public static final int stringqc=2131952308/*0x7f1302b4*/;

    public static final int stringr=2131951632/*0x7f130010*/;

    public static final int stringr0=2131951685/*0x7f130045*/;

    public static final int stringr1=2131951734/*0x7f130076*/;

    public static final int stringr2=2131951787/*0x7f1300ab*/;

    public static final int stringr3=2131951841/*0x7f1300e1*/;

    public static final int stringr4=2131951893/*0x7f130115*/;

    public static final int stringr5=2131951939/*0x7f130143*/;

    public static final int stringr6=2131951997/*0x7f13017d*/;

    public static final int stringr7=2131952125/*0x7f1301fd*/;

    public static final int stringr8=2131952052/*0x7f1301b4*/;

    public static final int stringr9=2131952103/*0x7f1301e7*/;

    public static final int stringra=2131952205/*0x7f13024d*/;

    public static final int stringrb=2131952257/*0x7f130281*/;

    public static final int stringrc=2131952309/*0x7f1302b5*/;

    public static final int strings=2131951634/*0x7f130012*/;

    public static final int strings0=2131951686/*0x7f130046*/;

    public static final int strings1=2131951735/*0x7f130077*/;

    public static final int strings2=2131951788/*0x7f1300ac*/;

    public static final int strings3=2131951842/*0x7f1300e2*/;

    public static final int strings4=2131951894/*0x7f130116*/;

    public static final int strings5=2131951940/*0x7f130144*/;

    public static final int strings6=2131951998/*0x7f13017e*/;

    public static final int strings7=2131952126/*0x7f1301fe*/;

    public static final int strings8=2131952053/*0x7f1301b5*/;

    public static final int strings9=2131952104/*0x7f1301e8*/;

    public static final int stringsa=2131952206/*0x7f13024e*/;

    public static final int stringsb=2131952258/*0x7f130282*/;

    public static final int stringsc=2131952310/*0x7f1302b6*/;

    public static final int stringt=2131951635/*0x7f130013*/;

    public static final int stringt0=2131951687/*0x7f130047*/;

    public static final int stringt1=2131951736/*0x7f130078*/;

    public static final int stringt2=2131951791/*0x7f1300af*/;

    public static final int stringt3=2131951843/*0x7f1300e3*/;

    public static final int stringt4=2131951895/*0x7f130117*/;

    public static final int stringt5=2131951941/*0x7f130145*/;

    public static final int stringt6=2131951999/*0x7f13017f*/;

    public static final int stringt7=2131952127/*0x7f1301ff*/;

    public static final int stringt8=2131952056/*0x7f1301b8*/;

    public static final int stringt9=2131952105/*0x7f1301e9*/;

    public static final int stringta=2131952207/*0x7f13024f*/;

    public static final int stringtb=2131952259/*0x7f130283*/;

    public static final int stringtc=2131952311/*0x7f1302b7*/;

    public static final int stringu=2131951636/*0x7f130014*/;

    public static final int stringu0=2131951688/*0x7f130048*/;

    public static final int stringu1=2131951737/*0x7f130079*/;

    public static final int stringu2=2131951792/*0x7f1300b0*/;

    public static final int stringu3=2131951844/*0x7f1300e4*/;

    public static final int stringu4=2131951896/*0x7f130118*/;

    public static final int stringu5=2131951942/*0x7f130146*/;

    public static final int stringu6=2131952000/*0x7f130180*/;

    /**
     * stringu7 at 0x7f130200 crosses into the next 0x100 block. Only the low half changes, so the
     * 0x7f13 prefix still holds.
     */
    public static final int stringu7=2131952128/*0x7f130200*/;

    public static final int stringu8=2131952054/*0x7f1301b6*/;

    public static final int stringu9=2131952106/*0x7f1301ea*/;

    public static final int stringua=2131952208/*0x7f130250*/;

    public static final int stringub=2131952260/*0x7f130284*/;

    public static final int stringuc=2131952312/*0x7f1302b8*/;

    public static final int stringv=2131951637/*0x7f130015*/;

    public static final int stringv0=2131951722/*0x7f13006a*/;

    public static final int stringv1=2131951738/*0x7f13007a*/;

    public static final int stringv2=2131951793/*0x7f1300b1*/;

    public static final int stringv3=2131951845/*0x7f1300e5*/;

    public static final int stringv4=2131951897/*0x7f130119*/;

    public static final int stringv5=2131951949/*0x7f13014d*/;

    public static final int stringv6=2131952001/*0x7f130181*/;

    public static final int stringv7=2131952129/*0x7f130201*/;

    public static final int stringv8=2131952055/*0x7f1301b7*/;

    public static final int stringv9=2131952107/*0x7f1301eb*/;

    public static final int stringva=2131952209/*0x7f130251*/;

    public static final int stringvb=2131952261/*0x7f130285*/;

    public static final int stringvc=2131952313/*0x7f1302b9*/;

    public static final int stringw=2131951638/*0x7f130016*/;

    public static final int stringw0=2131951723/*0x7f13006b*/;

    public static final int stringw1=2131951739/*0x7f13007b*/;

    public static final int stringw2=2131951794/*0x7f1300b2*/;

    public static final int stringw3=2131951846/*0x7f1300e6*/;

    public static final int stringw4=2131951898/*0x7f13011a*/;

    public static final int stringw5=2131951950/*0x7f13014e*/;

    public static final int stringw6=2131952002/*0x7f130182*/;

    public static final int stringw7=2131952130/*0x7f130202*/;

    public static final int stringw8=2131952057/*0x7f1301b9*/;

    public static final int stringw9=2131952109/*0x7f1301ed*/;

    public static final int stringwa=2131952210/*0x7f130252*/;

    public static final int stringwb=2131952262/*0x7f130286*/;

    public static final int stringwc=2131952314/*0x7f1302ba*/;

    public static final int stringx=2131951639/*0x7f130017*/;

    public static final int stringx0=2131951724/*0x7f13006c*/;

    public static final int stringx1=2131951740/*0x7f13007c*/;

    public static final int stringx2=2131951795/*0x7f1300b3*/;

    public static final int stringx3=2131951847/*0x7f1300e7*/;

    public static final int stringx4=2131951904/*0x7f130120*/;

    public static final int stringx5=2131951951/*0x7f13014f*/;

    public static final int stringx6=2131952003/*0x7f130183*/;

    public static final int stringx7=2131952131/*0x7f130203*/;

    public static final int stringx8=2131952058/*0x7f1301ba*/;

    public static final int stringx9=2131952110/*0x7f1301ee*/;

    public static final int stringxa=2131952211/*0x7f130253*/;

    public static final int stringxb=2131952263/*0x7f130287*/;

    public static final int stringxc=2131952315/*0x7f1302bb*/;

    public static final int stringy=2131951640/*0x7f130018*/;

    public static final int stringy0=2131951725/*0x7f13006d*/;

    public static final int stringy1=2131951741/*0x7f13007d*/;

    public static final int stringy2=2131951796/*0x7f1300b4*/;

    public static final int stringy3=2131951848/*0x7f1300e8*/;

    public static final int stringy4=2131951899/*0x7f13011b*/;

    public static final int stringy5=2131951952/*0x7f130150*/;

    public static final int stringy6=2131952004/*0x7f130184*/;

    public static final int stringy7=2131952132/*0x7f130204*/;

    public static final int stringy8=2131952059/*0x7f1301bb*/;

    public static final int stringy9=2131952111/*0x7f1301ef*/;

    public static final int stringya=2131952212/*0x7f130254*/;

    public static final int stringyb=2131952264/*0x7f130288*/;

    public static final int stringyc=2131952316/*0x7f1302bc*/;

    public static final int stringz=2131951641/*0x7f130019*/;

    public static final int stringz0=2131951726/*0x7f13006e*/;

    public static final int stringz1=2131951742/*0x7f13007e*/;

    public static final int stringz2=2131951797/*0x7f1300b5*/;

    public static final int stringz3=2131951849/*0x7f1300e9*/;

    public static final int stringz4=2131951900/*0x7f13011c*/;

    public static final int stringz5=2131951953/*0x7f130151*/;

    public static final int stringz6=2131952005/*0x7f130185*/;

    public static final int stringz7=2131952133/*0x7f130205*/;

    public static final int stringz8=2131952060/*0x7f1301bc*/;

    public static final int stringz9=2131952112/*0x7f1301f0*/;

    public static final int stringza=2131952213/*0x7f130255*/;

    public static final int stringzb=2131952265/*0x7f130289*/;

    public static final int stringzc=2131952317/*0x7f1302bd*/;

    /**
     * A private constructor blocks instances. The class exists only to hold its static fields.
     */
    private StringIds() {}
  }
}
