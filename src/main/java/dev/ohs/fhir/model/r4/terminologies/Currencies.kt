/*
 * Lists currency codes under the urn:iso:std:iso:4217 system as enum entries, each holding its
 * code, that system string and an English display name. toString renders an entry as its bare
 * code, and fromCode turns a code string back into the entry, so text read in and text written out
 * use the same three-letter form. The table keeps entries whose labels carry year ranges beside
 * the entries they share a name with. fromCode is the only lookup by code, and nothing here
 * searches by display name.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: Currencies
 */
public enum class Currencies(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  /**
   * Each entry passes three values in the same order: the code, which here equals the constant's
   * own name; the system string shared by every entry; and a display label. display is declared
   * nullable, but every entry in this table supplies one.
   */
  ADP("ADP", "urn:iso:std:iso:4217", "Andorran Peseta"),
  AED("AED", "urn:iso:std:iso:4217", "United Arab Emirates Dirham"),
  /**
   * AFA and AFN share a country name. Only the years in AFA's display label tell the two apart for
   * a reader, while code lookups treat them as unrelated entries.
   */
  AFA("AFA", "urn:iso:std:iso:4217", "Afghan Afghani (1927\u20132002)"),
  AFN("AFN", "urn:iso:std:iso:4217", "Afghan Afghani"),
  /**
   * ALL is an ordinary enum identifier here, not a keyword, so the entry needs no backquotes, and
   * its code is the same three uppercase letters.
   */
  ALL("ALL", "urn:iso:std:iso:4217", "Albanian Lek"),
  AMD("AMD", "urn:iso:std:iso:4217", "Armenian Dram"),
  ANG("ANG", "urn:iso:std:iso:4217", "Netherlands Antillean Guilder"),
  AOA("AOA", "urn:iso:std:iso:4217", "Angolan Kwanza"),
  ARS("ARS", "urn:iso:std:iso:4217", "Argentine Peso"),
  ATS("ATS", "urn:iso:std:iso:4217", "Austrian Schilling"),
  AUD("AUD", "urn:iso:std:iso:4217", "Australian Dollar"),
  AWG("AWG", "urn:iso:std:iso:4217", "Aruban Florin"),
  /**
   * AYM's display repeats its code instead of giving a name, so anything that shows display for
   * this entry shows just "AYM".
   */
  AYM("AYM", "urn:iso:std:iso:4217", "AYM"),
  AZM("AZM", "urn:iso:std:iso:4217", "Azerbaijani Manat (1993\u20132006)"),
  AZN("AZN", "urn:iso:std:iso:4217", "Azerbaijani Manat"),
  BAM("BAM", "urn:iso:std:iso:4217", "Bosnia-Herzegovina Convertible Mark"),
  BBD("BBD", "urn:iso:std:iso:4217", "Barbadian Dollar"),
  BDT("BDT", "urn:iso:std:iso:4217", "Bangladeshi Taka"),
  BEF("BEF", "urn:iso:std:iso:4217", "Belgian Franc"),
  /**
   * BGL and BGN both carry a Lev label and differ only in the word before it. Code, not display,
   * is what separates them when mapping back with fromCode.
   */
  BGL("BGL", "urn:iso:std:iso:4217", "Bulgarian Hard Lev"),
  BGN("BGN", "urn:iso:std:iso:4217", "Bulgarian Lev"),
  BHD("BHD", "urn:iso:std:iso:4217", "Bahraini Dinar"),
  BIF("BIF", "urn:iso:std:iso:4217", "Burundian Franc"),
  BMD("BMD", "urn:iso:std:iso:4217", "Bermudan Dollar"),
  BND("BND", "urn:iso:std:iso:4217", "Brunei Dollar"),
  BOB("BOB", "urn:iso:std:iso:4217", "Bolivian Boliviano"),
  BOV("BOV", "urn:iso:std:iso:4217", "Bolivian Mvdol"),
  BRL("BRL", "urn:iso:std:iso:4217", "Brazilian Real"),
  BSD("BSD", "urn:iso:std:iso:4217", "Bahamian Dollar"),
  BTN("BTN", "urn:iso:std:iso:4217", "Bhutanese Ngultrum"),
  BWP("BWP", "urn:iso:std:iso:4217", "Botswanan Pula"),
  /**
   * There are three Belarusian ruble entries: BYB, BYN and BYR. The two with year ranges in their
   * labels sit on either side of the one without, because the table is sorted by code rather than
   * by the years shown.
   */
  BYB("BYB", "urn:iso:std:iso:4217", "Belarusian Ruble (1994\u20131999)"),
  BYN("BYN", "urn:iso:std:iso:4217", "Belarusian Ruble"),
  BYR("BYR", "urn:iso:std:iso:4217", "Belarusian Ruble (2000\u20132016)"),
  BZD("BZD", "urn:iso:std:iso:4217", "Belize Dollar"),
  CAD("CAD", "urn:iso:std:iso:4217", "Canadian Dollar"),
  CDF("CDF", "urn:iso:std:iso:4217", "Congolese Franc"),
  /**
   * CHE and CHW both carry a WIR label with a different unit word. CHF sits between them only
   * because entries are sorted by code.
   */
  CHE("CHE", "urn:iso:std:iso:4217", "WIR Euro"),
  CHF("CHF", "urn:iso:std:iso:4217", "Swiss Franc"),
  CHW("CHW", "urn:iso:std:iso:4217", "WIR Franc"),
  /**
   * CLF's label includes a parenthesised abbreviation as part of the display text itself. This
   * differs from the year ranges elsewhere, which separate entries that share a name.
   */
  CLF("CLF", "urn:iso:std:iso:4217", "Chilean Unit of Account (UF)"),
  CLP("CLP", "urn:iso:std:iso:4217", "Chilean Peso"),
  CNY("CNY", "urn:iso:std:iso:4217", "Chinese Yuan"),
  COP("COP", "urn:iso:std:iso:4217", "Colombian Peso"),
  COU("COU", "urn:iso:std:iso:4217", "Colombian Real Value Unit"),
  CRC("CRC", "urn:iso:std:iso:4217", "Costa Rican Col\u00f3n"),
  CSD("CSD", "urn:iso:std:iso:4217", "Serbian Dinar (2002\u20132006)"),
  CUC("CUC", "urn:iso:std:iso:4217", "Cuban Convertible Peso"),
  CUP("CUP", "urn:iso:std:iso:4217", "Cuban Peso"),
  CVE("CVE", "urn:iso:std:iso:4217", "Cape Verdean Escudo"),
  CYP("CYP", "urn:iso:std:iso:4217", "Cypriot Pound"),
  CZK("CZK", "urn:iso:std:iso:4217", "Czech Koruna"),
  /**
   * Older national codes such as DEM stay as full entries, so fromCode("DEM") returns DEM rather
   * than throwing. Removing an entry would turn stored data containing its code into an
   * IllegalArgumentException.
   */
  DEM("DEM", "urn:iso:std:iso:4217", "German Mark"),
  DJF("DJF", "urn:iso:std:iso:4217", "Djiboutian Franc"),
  DKK("DKK", "urn:iso:std:iso:4217", "Danish Krone"),
  DOP("DOP", "urn:iso:std:iso:4217", "Dominican Peso"),
  DZD("DZD", "urn:iso:std:iso:4217", "Algerian Dinar"),
  EEK("EEK", "urn:iso:std:iso:4217", "Estonian Kroon"),
  EGP("EGP", "urn:iso:std:iso:4217", "Egyptian Pound"),
  ERN("ERN", "urn:iso:std:iso:4217", "Eritrean Nakfa"),
  ESP("ESP", "urn:iso:std:iso:4217", "Spanish Peseta"),
  ETB("ETB", "urn:iso:std:iso:4217", "Ethiopian Birr"),
  EUR("EUR", "urn:iso:std:iso:4217", "Euro"),
  FIM("FIM", "urn:iso:std:iso:4217", "Finnish Markka"),
  FJD("FJD", "urn:iso:std:iso:4217", "Fijian Dollar"),
  FKP("FKP", "urn:iso:std:iso:4217", "Falkland Islands Pound"),
  FRF("FRF", "urn:iso:std:iso:4217", "French Franc"),
  GBP("GBP", "urn:iso:std:iso:4217", "British Pound"),
  GEL("GEL", "urn:iso:std:iso:4217", "Georgian Lari"),
  GHC("GHC", "urn:iso:std:iso:4217", "Ghanaian Cedi (1979\u20132007)"),
  GHS("GHS", "urn:iso:std:iso:4217", "Ghanaian Cedi"),
  GIP("GIP", "urn:iso:std:iso:4217", "Gibraltar Pound"),
  GMD("GMD", "urn:iso:std:iso:4217", "Gambian Dalasi"),
  GNF("GNF", "urn:iso:std:iso:4217", "Guinean Franc"),
  GRD("GRD", "urn:iso:std:iso:4217", "Greek Drachma"),
  GTQ("GTQ", "urn:iso:std:iso:4217", "Guatemalan Quetzal"),
  GWP("GWP", "urn:iso:std:iso:4217", "Guinea-Bissau Peso"),
  GYD("GYD", "urn:iso:std:iso:4217", "Guyanaese Dollar"),
  HKD("HKD", "urn:iso:std:iso:4217", "Hong Kong Dollar"),
  HNL("HNL", "urn:iso:std:iso:4217", "Honduran Lempira"),
  HRK("HRK", "urn:iso:std:iso:4217", "Croatian Kuna"),
  HTG("HTG", "urn:iso:std:iso:4217", "Haitian Gourde"),
  HUF("HUF", "urn:iso:std:iso:4217", "Hungarian Forint"),
  IDR("IDR", "urn:iso:std:iso:4217", "Indonesian Rupiah"),
  IEP("IEP", "urn:iso:std:iso:4217", "Irish Pound"),
  ILS("ILS", "urn:iso:std:iso:4217", "Israeli New Shekel"),
  INR("INR", "urn:iso:std:iso:4217", "Indian Rupee"),
  IQD("IQD", "urn:iso:std:iso:4217", "Iraqi Dinar"),
  IRR("IRR", "urn:iso:std:iso:4217", "Iranian Rial"),
  ISK("ISK", "urn:iso:std:iso:4217", "Icelandic Kr\u00f3na"),
  ITL("ITL", "urn:iso:std:iso:4217", "Italian Lira"),
  JMD("JMD", "urn:iso:std:iso:4217", "Jamaican Dollar"),
  JOD("JOD", "urn:iso:std:iso:4217", "Jordanian Dinar"),
  JPY("JPY", "urn:iso:std:iso:4217", "Japanese Yen"),
  KES("KES", "urn:iso:std:iso:4217", "Kenyan Shilling"),
  KGS("KGS", "urn:iso:std:iso:4217", "Kyrgystani Som"),
  KHR("KHR", "urn:iso:std:iso:4217", "Cambodian Riel"),
  KMF("KMF", "urn:iso:std:iso:4217", "Comorian Franc"),
  KPW("KPW", "urn:iso:std:iso:4217", "North Korean Won"),
  KRW("KRW", "urn:iso:std:iso:4217", "South Korean Won"),
  KWD("KWD", "urn:iso:std:iso:4217", "Kuwaiti Dinar"),
  KYD("KYD", "urn:iso:std:iso:4217", "Cayman Islands Dollar"),
  KZT("KZT", "urn:iso:std:iso:4217", "Kazakhstani Tenge"),
  LAK("LAK", "urn:iso:std:iso:4217", "Laotian Kip"),
  LBP("LBP", "urn:iso:std:iso:4217", "Lebanese Pound"),
  LKR("LKR", "urn:iso:std:iso:4217", "Sri Lankan Rupee"),
  LRD("LRD", "urn:iso:std:iso:4217", "Liberian Dollar"),
  LSL("LSL", "urn:iso:std:iso:4217", "Lesotho Loti"),
  LTL("LTL", "urn:iso:std:iso:4217", "Lithuanian Litas"),
  LUF("LUF", "urn:iso:std:iso:4217", "Luxembourgian Franc"),
  LVL("LVL", "urn:iso:std:iso:4217", "Latvian Lats"),
  LYD("LYD", "urn:iso:std:iso:4217", "Libyan Dinar"),
  MAD("MAD", "urn:iso:std:iso:4217", "Moroccan Dirham"),
  MDL("MDL", "urn:iso:std:iso:4217", "Moldovan Leu"),
  MGA("MGA", "urn:iso:std:iso:4217", "Malagasy Ariary"),
  MGF("MGF", "urn:iso:std:iso:4217", "Malagasy Franc"),
  MKD("MKD", "urn:iso:std:iso:4217", "Macedonian Denar"),
  MMK("MMK", "urn:iso:std:iso:4217", "Myanmar Kyat"),
  MNT("MNT", "urn:iso:std:iso:4217", "Mongolian Tugrik"),
  MOP("MOP", "urn:iso:std:iso:4217", "Macanese Pataca"),
  /**
   * MRO and MRU both carry Mauritanian Ouguiya labels, and the year range on MRO is the only
   * difference in their display text.
   */
  MRO("MRO", "urn:iso:std:iso:4217", "Mauritanian Ouguiya (1973\u20132017)"),
  MRU("MRU", "urn:iso:std:iso:4217", "Mauritanian Ouguiya"),
  MTL("MTL", "urn:iso:std:iso:4217", "Maltese Lira"),
  MUR("MUR", "urn:iso:std:iso:4217", "Mauritian Rupee"),
  MVR("MVR", "urn:iso:std:iso:4217", "Maldivian Rufiyaa"),
  MWK("MWK", "urn:iso:std:iso:4217", "Malawian Kwacha"),
  MXN("MXN", "urn:iso:std:iso:4217", "Mexican Peso"),
  MXV("MXV", "urn:iso:std:iso:4217", "Mexican Investment Unit"),
  MYR("MYR", "urn:iso:std:iso:4217", "Malaysian Ringgit"),
  MZM("MZM", "urn:iso:std:iso:4217", "Mozambican Metical (1980\u20132006)"),
  MZN("MZN", "urn:iso:std:iso:4217", "Mozambican Metical"),
  NAD("NAD", "urn:iso:std:iso:4217", "Namibian Dollar"),
  NGN("NGN", "urn:iso:std:iso:4217", "Nigerian Naira"),
  NIO("NIO", "urn:iso:std:iso:4217", "Nicaraguan C\u00f3rdoba"),
  NLG("NLG", "urn:iso:std:iso:4217", "Dutch Guilder"),
  NOK("NOK", "urn:iso:std:iso:4217", "Norwegian Krone"),
  NPR("NPR", "urn:iso:std:iso:4217", "Nepalese Rupee"),
  NZD("NZD", "urn:iso:std:iso:4217", "New Zealand Dollar"),
  OMR("OMR", "urn:iso:std:iso:4217", "Omani Rial"),
  PAB("PAB", "urn:iso:std:iso:4217", "Panamanian Balboa"),
  PEN("PEN", "urn:iso:std:iso:4217", "Peruvian Sol"),
  PGK("PGK", "urn:iso:std:iso:4217", "Papua New Guinean Kina"),
  PHP("PHP", "urn:iso:std:iso:4217", "Philippine Piso"),
  PKR("PKR", "urn:iso:std:iso:4217", "Pakistani Rupee"),
  PLN("PLN", "urn:iso:std:iso:4217", "Polish Zloty"),
  PTE("PTE", "urn:iso:std:iso:4217", "Portuguese Escudo"),
  PYG("PYG", "urn:iso:std:iso:4217", "Paraguayan Guarani"),
  QAR("QAR", "urn:iso:std:iso:4217", "Qatari Rial"),
  ROL("ROL", "urn:iso:std:iso:4217", "Romanian Leu (1952\u20132006)"),
  RON("RON", "urn:iso:std:iso:4217", "Romanian Leu"),
  RSD("RSD", "urn:iso:std:iso:4217", "Serbian Dinar"),
  RUB("RUB", "urn:iso:std:iso:4217", "Russian Ruble"),
  RUR("RUR", "urn:iso:std:iso:4217", "Russian Ruble (1991\u20131998)"),
  RWF("RWF", "urn:iso:std:iso:4217", "Rwandan Franc"),
  SAR("SAR", "urn:iso:std:iso:4217", "Saudi Riyal"),
  SBD("SBD", "urn:iso:std:iso:4217", "Solomon Islands Dollar"),
  SCR("SCR", "urn:iso:std:iso:4217", "Seychellois Rupee"),
  SDD("SDD", "urn:iso:std:iso:4217", "Sudanese Dinar (1992\u20132007)"),
  SDG("SDG", "urn:iso:std:iso:4217", "Sudanese Pound"),
  SEK("SEK", "urn:iso:std:iso:4217", "Swedish Krona"),
  SGD("SGD", "urn:iso:std:iso:4217", "Singapore Dollar"),
  SHP("SHP", "urn:iso:std:iso:4217", "St. Helena Pound"),
  SIT("SIT", "urn:iso:std:iso:4217", "Slovenian Tolar"),
  SKK("SKK", "urn:iso:std:iso:4217", "Slovak Koruna"),
  /**
   * SLE and SLL have identical display strings, so display cannot serve as a unique key back to an
   * entry. Among the three fields, only code is distinct for every entry.
   */
  SLE("SLE", "urn:iso:std:iso:4217", "Sierra Leonean Leone"),
  SLL("SLL", "urn:iso:std:iso:4217", "Sierra Leonean Leone"),
  SOS("SOS", "urn:iso:std:iso:4217", "Somali Shilling"),
  SRD("SRD", "urn:iso:std:iso:4217", "Surinamese Dollar"),
  SRG("SRG", "urn:iso:std:iso:4217", "Surinamese Guilder"),
  SSP("SSP", "urn:iso:std:iso:4217", "South Sudanese Pound"),
  STD("STD", "urn:iso:std:iso:4217", "S\u00e3o Tom\u00e9 & Pr\u00edncipe Dobra (1977\u20132017)"),
  STN("STN", "urn:iso:std:iso:4217", "S\u00e3o Tom\u00e9 & Pr\u00edncipe Dobra"),
  SVC("SVC", "urn:iso:std:iso:4217", "Salvadoran Col\u00f3n"),
  SYP("SYP", "urn:iso:std:iso:4217", "Syrian Pound"),
  SZL("SZL", "urn:iso:std:iso:4217", "Swazi Lilangeni"),
  THB("THB", "urn:iso:std:iso:4217", "Thai Baht"),
  TJS("TJS", "urn:iso:std:iso:4217", "Tajikistani Somoni"),
  TMM("TMM", "urn:iso:std:iso:4217", "Turkmenistani Manat (1993\u20132009)"),
  TMT("TMT", "urn:iso:std:iso:4217", "Turkmenistani Manat"),
  TND("TND", "urn:iso:std:iso:4217", "Tunisian Dinar"),
  TOP("TOP", "urn:iso:std:iso:4217", "Tongan Pa\u02bbanga"),
  TPE("TPE", "urn:iso:std:iso:4217", "Timorese Escudo"),
  TRL("TRL", "urn:iso:std:iso:4217", "Turkish Lira (1922\u20132005)"),
  /**
   * TRY and TRL pair a label without years with one carrying a year range. The constant TRY is
   * uppercase and so is not the try keyword.
   */
  TRY("TRY", "urn:iso:std:iso:4217", "Turkish Lira"),
  TTD("TTD", "urn:iso:std:iso:4217", "Trinidad & Tobago Dollar"),
  TWD("TWD", "urn:iso:std:iso:4217", "New Taiwan Dollar"),
  TZS("TZS", "urn:iso:std:iso:4217", "Tanzanian Shilling"),
  UAH("UAH", "urn:iso:std:iso:4217", "Ukrainian Hryvnia"),
  UGX("UGX", "urn:iso:std:iso:4217", "Ugandan Shilling"),
  USD("USD", "urn:iso:std:iso:4217", "US Dollar"),
  /**
   * USD, USN and USS all carry a US Dollar label. The last two add a parenthesised qualifier and
   * are distinct codes for fromCode.
   */
  USN("USN", "urn:iso:std:iso:4217", "US Dollar (Next day)"),
  USS("USS", "urn:iso:std:iso:4217", "US Dollar (Same day)"),
  UYI("UYI", "urn:iso:std:iso:4217", "Uruguayan Peso (Indexed Units)"),
  UYU("UYU", "urn:iso:std:iso:4217", "Uruguayan Peso"),
  UZS("UZS", "urn:iso:std:iso:4217", "Uzbekistani Som"),
  VEB("VEB", "urn:iso:std:iso:4217", "Venezuelan Bol\u00edvar (1871\u20132008)"),
  /**
   * Four Venezuelan entries sit together: VEB, VED, VEF and VES. Sorting by code puts VED between
   * VEB and VEF, even though its label has no year range.
   */
  VED("VED", "urn:iso:std:iso:4217", "Venezuelan Bol\u00edvar Soberano"),
  VEF("VEF", "urn:iso:std:iso:4217", "Venezuelan Bol\u00edvar (2008\u20132018)"),
  VES("VES", "urn:iso:std:iso:4217", "Venezuelan Bol\u00edvar"),
  VND("VND", "urn:iso:std:iso:4217", "Vietnamese Dong"),
  VUV("VUV", "urn:iso:std:iso:4217", "Vanuatu Vatu"),
  WST("WST", "urn:iso:std:iso:4217", "Samoan Tala"),
  XAD("XAD", "urn:iso:std:iso:4217", "Arab Accounting Dinar"),
  XAF("XAF", "urn:iso:std:iso:4217", "Central African CFA Franc"),
  /**
   * XAG, XAU, XPD and XPT carry metal names rather than currency names. They are ordinary entries,
   * and fromCode treats them like any other code.
   */
  XAG("XAG", "urn:iso:std:iso:4217", "Silver"),
  XAU("XAU", "urn:iso:std:iso:4217", "Gold"),
  XBA("XBA", "urn:iso:std:iso:4217", "European Composite Unit"),
  XBB("XBB", "urn:iso:std:iso:4217", "European Monetary Unit"),
  XBC("XBC", "urn:iso:std:iso:4217", "European Unit of Account (XBC)"),
  XBD("XBD", "urn:iso:std:iso:4217", "European Unit of Account (XBD)"),
  XCD("XCD", "urn:iso:std:iso:4217", "East Caribbean Dollar"),
  XCG("XCG", "urn:iso:std:iso:4217", "Caribbean Guilder"),
  XDR("XDR", "urn:iso:std:iso:4217", "Special Drawing Rights"),
  XFO("XFO", "urn:iso:std:iso:4217", "French Gold Franc"),
  XFU("XFU", "urn:iso:std:iso:4217", "French UIC-Franc"),
  XOF("XOF", "urn:iso:std:iso:4217", "West African CFA Franc"),
  XPD("XPD", "urn:iso:std:iso:4217", "Palladium"),
  XPF("XPF", "urn:iso:std:iso:4217", "CFP Franc"),
  XPT("XPT", "urn:iso:std:iso:4217", "Platinum"),
  XSU("XSU", "urn:iso:std:iso:4217", "Sucre"),
  /**
   * XTS's display names it a testing code, yet it is a regular entry, so fromCode("XTS") succeeds.
   * Callers that must refuse it have to check for it themselves.
   */
  XTS("XTS", "urn:iso:std:iso:4217", "Testing Currency Code"),
  XUA("XUA", "urn:iso:std:iso:4217", "ADB Unit of Account"),
  /**
   * XXX's display reads Unknown Currency, yet it is a normal entry and fromCode("XXX") returns
   * XXX. Only strings with no entry at all reach the exception.
   */
  XXX("XXX", "urn:iso:std:iso:4217", "Unknown Currency"),
  YER("YER", "urn:iso:std:iso:4217", "Yemeni Rial"),
  YUM("YUM", "urn:iso:std:iso:4217", "Yugoslavian New Dinar (1994\u20132002)"),
  ZAR("ZAR", "urn:iso:std:iso:4217", "South African Rand"),
  ZMK("ZMK", "urn:iso:std:iso:4217", "Zambian Kwacha (1968\u20132012)"),
  ZMW("ZMW", "urn:iso:std:iso:4217", "Zambian Kwacha"),
  ZWD("ZWD", "urn:iso:std:iso:4217", "Zimbabwean Dollar (1980\u20132008)"),
  /**
   * Several entries share the ZW prefix, and ZWG is the one whose label names gold instead of a
   * dollar.
   */
  ZWG("ZWG", "urn:iso:std:iso:4217", "Zimbabwe Gold"),
  ZWL("ZWL", "urn:iso:std:iso:4217", "Zimbabwean Dollar (2009)"),
  /**
   * Like AYM, ZWN's display is just the code repeated.
   */
  ZWN("ZWN", "urn:iso:std:iso:4217", "ZWN"),
  /**
   * The semicolon after ZWR ends the entry list, and the members below it belong to the enum
   * itself. A new entry must go before it and needs a matching fromCode branch.
   */
  ZWR("ZWR", "urn:iso:std:iso:4217", "Zimbabwean Dollar (2008)");

  /**
   * toString yields the code, for example USD.toString() is "USD", so string templates and
   * concatenation print the code. Because code equals name for every entry in this table, it also
   * matches name; display has to be read explicitly.
   */
  override fun toString(): String = code

  /**
   * The companion holds the lookup, so callers write Currencies.fromCode(...) without needing an
   * instance.
   */
  public companion object {
    /**
     * fromCode compares the input against each listed literal exactly, so "usd", " USD" or "" all
     * fall to else and throw IllegalArgumentException with the rejected code in its message. Each
     * branch returns the constant whose name matches the literal, so for listed codes the result
     * agrees with the built-in valueOf, which throws the same exception type with a different
     * message. The branches are written out by hand, so an entry added above without a branch here
     * is unreachable through fromCode even though valueOf accepts it.
     */
    public fun fromCode(code: String): Currencies =
      when (code) {
        "ADP" -> ADP
        "AED" -> AED
        "AFA" -> AFA
        "AFN" -> AFN
        "ALL" -> ALL
        "AMD" -> AMD
        "ANG" -> ANG
        "AOA" -> AOA
        "ARS" -> ARS
        "ATS" -> ATS
        "AUD" -> AUD
        "AWG" -> AWG
        "AYM" -> AYM
        "AZM" -> AZM
        "AZN" -> AZN
        "BAM" -> BAM
        "BBD" -> BBD
        "BDT" -> BDT
        "BEF" -> BEF
        "BGL" -> BGL
        "BGN" -> BGN
        "BHD" -> BHD
        "BIF" -> BIF
        "BMD" -> BMD
        "BND" -> BND
        "BOB" -> BOB
        "BOV" -> BOV
        "BRL" -> BRL
        "BSD" -> BSD
        "BTN" -> BTN
        "BWP" -> BWP
        "BYB" -> BYB
        "BYN" -> BYN
        "BYR" -> BYR
        "BZD" -> BZD
        "CAD" -> CAD
        "CDF" -> CDF
        "CHE" -> CHE
        "CHF" -> CHF
        "CHW" -> CHW
        "CLF" -> CLF
        "CLP" -> CLP
        "CNY" -> CNY
        "COP" -> COP
        "COU" -> COU
        "CRC" -> CRC
        "CSD" -> CSD
        "CUC" -> CUC
        "CUP" -> CUP
        "CVE" -> CVE
        "CYP" -> CYP
        "CZK" -> CZK
        "DEM" -> DEM
        "DJF" -> DJF
        "DKK" -> DKK
        "DOP" -> DOP
        "DZD" -> DZD
        "EEK" -> EEK
        "EGP" -> EGP
        "ERN" -> ERN
        "ESP" -> ESP
        "ETB" -> ETB
        "EUR" -> EUR
        "FIM" -> FIM
        "FJD" -> FJD
        "FKP" -> FKP
        "FRF" -> FRF
        "GBP" -> GBP
        "GEL" -> GEL
        "GHC" -> GHC
        "GHS" -> GHS
        "GIP" -> GIP
        "GMD" -> GMD
        "GNF" -> GNF
        "GRD" -> GRD
        "GTQ" -> GTQ
        "GWP" -> GWP
        "GYD" -> GYD
        "HKD" -> HKD
        "HNL" -> HNL
        "HRK" -> HRK
        "HTG" -> HTG
        "HUF" -> HUF
        "IDR" -> IDR
        "IEP" -> IEP
        "ILS" -> ILS
        "INR" -> INR
        "IQD" -> IQD
        "IRR" -> IRR
        "ISK" -> ISK
        "ITL" -> ITL
        "JMD" -> JMD
        "JOD" -> JOD
        "JPY" -> JPY
        "KES" -> KES
        "KGS" -> KGS
        "KHR" -> KHR
        "KMF" -> KMF
        "KPW" -> KPW
        "KRW" -> KRW
        "KWD" -> KWD
        "KYD" -> KYD
        "KZT" -> KZT
        "LAK" -> LAK
        "LBP" -> LBP
        "LKR" -> LKR
        "LRD" -> LRD
        "LSL" -> LSL
        "LTL" -> LTL
        "LUF" -> LUF
        "LVL" -> LVL
        "LYD" -> LYD
        "MAD" -> MAD
        "MDL" -> MDL
        "MGA" -> MGA
        "MGF" -> MGF
        "MKD" -> MKD
        "MMK" -> MMK
        "MNT" -> MNT
        "MOP" -> MOP
        "MRO" -> MRO
        "MRU" -> MRU
        "MTL" -> MTL
        "MUR" -> MUR
        "MVR" -> MVR
        "MWK" -> MWK
        "MXN" -> MXN
        "MXV" -> MXV
        "MYR" -> MYR
        "MZM" -> MZM
        "MZN" -> MZN
        "NAD" -> NAD
        "NGN" -> NGN
        "NIO" -> NIO
        "NLG" -> NLG
        "NOK" -> NOK
        "NPR" -> NPR
        "NZD" -> NZD
        "OMR" -> OMR
        "PAB" -> PAB
        "PEN" -> PEN
        "PGK" -> PGK
        "PHP" -> PHP
        "PKR" -> PKR
        "PLN" -> PLN
        "PTE" -> PTE
        "PYG" -> PYG
        "QAR" -> QAR
        "ROL" -> ROL
        "RON" -> RON
        "RSD" -> RSD
        "RUB" -> RUB
        "RUR" -> RUR
        "RWF" -> RWF
        "SAR" -> SAR
        "SBD" -> SBD
        "SCR" -> SCR
        "SDD" -> SDD
        "SDG" -> SDG
        "SEK" -> SEK
        "SGD" -> SGD
        "SHP" -> SHP
        "SIT" -> SIT
        "SKK" -> SKK
        "SLE" -> SLE
        "SLL" -> SLL
        "SOS" -> SOS
        "SRD" -> SRD
        "SRG" -> SRG
        "SSP" -> SSP
        "STD" -> STD
        "STN" -> STN
        "SVC" -> SVC
        "SYP" -> SYP
        "SZL" -> SZL
        "THB" -> THB
        "TJS" -> TJS
        "TMM" -> TMM
        "TMT" -> TMT
        "TND" -> TND
        "TOP" -> TOP
        "TPE" -> TPE
        "TRL" -> TRL
        "TRY" -> TRY
        "TTD" -> TTD
        "TWD" -> TWD
        "TZS" -> TZS
        "UAH" -> UAH
        "UGX" -> UGX
        "USD" -> USD
        "USN" -> USN
        "USS" -> USS
        "UYI" -> UYI
        "UYU" -> UYU
        "UZS" -> UZS
        "VEB" -> VEB
        "VED" -> VED
        "VEF" -> VEF
        "VES" -> VES
        "VND" -> VND
        "VUV" -> VUV
        "WST" -> WST
        "XAD" -> XAD
        "XAF" -> XAF
        "XAG" -> XAG
        "XAU" -> XAU
        "XBA" -> XBA
        "XBB" -> XBB
        "XBC" -> XBC
        "XBD" -> XBD
        "XCD" -> XCD
        "XCG" -> XCG
        "XDR" -> XDR
        "XFO" -> XFO
        "XFU" -> XFU
        "XOF" -> XOF
        "XPD" -> XPD
        "XPF" -> XPF
        "XPT" -> XPT
        "XSU" -> XSU
        "XTS" -> XTS
        "XUA" -> XUA
        "XXX" -> XXX
        "YER" -> YER
        "YUM" -> YUM
        "ZAR" -> ZAR
        "ZMK" -> ZMK
        "ZMW" -> ZMW
        "ZWD" -> ZWD
        "ZWG" -> ZWG
        "ZWL" -> ZWL
        "ZWN" -> ZWN
        "ZWR" -> ZWR
        else -> throw IllegalArgumentException("Unknown code $code for enum Currencies")
      }
  }
}
