/*
 * Models an inventory item resource as an immutable Kotlin data class with nested element classes,
 * a mutable Builder, a choice-typed characteristic value and several code enums. Callers edit an
 * instance by calling toBuilder(), changing the Builder's mutable properties, then calling
 * build(), which returns a new instance and leaves the original untouched. Datatype fields are
 * converted to and from their own builders, while nested element values such as Name or
 * Association pass through as finished objects. Characteristic.Value is a sealed interface with
 * one wrapper class per allowed type, and its from() factory picks a single variant from a set of
 * nullable candidates. Each enum holds code, system and display strings and maps a code back to
 * its constant through fromCode, which throws on unknown codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.InventoryItemAssociationSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemDescriptionSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemNameSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemResponsibleOrganizationSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryItemSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization is delegated to InventoryItemSerializer instead of the plugin-generated
 * serializer, so a property added to this constructor must also be handled in that serializer.
 * Status is the only constructor parameter without a default: every list defaults to empty and
 * every single-valued field to null, so InventoryItem(status = s) is a complete instance.
 */
@Serializable(with = InventoryItemSerializer::class)
data class InventoryItem(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<InventoryItem.InventoryItemStatusCodes>,
  val category: List<CodeableConcept> = emptyList(),
  val code: List<CodeableConcept> = emptyList(),
  val name: List<InventoryItem.Name> = emptyList(),
  val responsibleOrganization: List<InventoryItem.ResponsibleOrganization> = emptyList(),
  val description: InventoryItem.Description? = null,
  val inventoryStatus: List<CodeableConcept> = emptyList(),
  val baseUnit: CodeableConcept? = null,
  val netContent: Quantity? = null,
  val association: List<InventoryItem.Association> = emptyList(),
  val characteristic: List<InventoryItem.Characteristic> = emptyList(),
  val instance: InventoryItem.Instance? = null,
  val productReference: Reference? = null,
) : DomainResource() {
  /**
   * Status is passed to the Builder constructor because the Builder has no default for it. Every
   * list is copied into a new MutableList, so adding to or removing from the builder's lists never
   * changes this instance. Datatype fields become builders, while nested element values are copied
   * as they are.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      // The id is a plain text value with no builder, so it is assigned directly.
      it.id = id
      // The ?. call keeps an absent meta as null in the builder instead of creating an empty
      // Meta.Builder; the other optional datatype fields follow the same pattern.
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes its own builder; build() later calls build() on them in
      // the same order, so list order survives the round trip.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.code = code.map { item -> item.toBuilder() }.toMutableList()
      // Name elements have no builder, so the list is copied but its elements are shared with this
      // instance; they hold only vals, so the builder cannot change them in place.
      it.name = name.toMutableList()
      it.responsibleOrganization = responsibleOrganization.toMutableList()
      // Description is a single nested element value and is handed over as the same object, not
      // copied.
      it.description = description
      // Same conversion as category and code: each CodeableConcept becomes a builder in list
      // order.
      it.inventoryStatus = inventoryStatus.map { item -> item.toBuilder() }.toMutableList()
      it.baseUnit = baseUnit?.toBuilder()
      it.netContent = netContent?.toBuilder()
      // Association and characteristic are copied the same way as name: a fresh list that holds
      // the original element objects.
      it.association = association.toMutableList()
      it.characteristic = characteristic.toMutableList()
      // Instance is a nested element value and is assigned as the same object, like description.
      it.instance = instance
      // The product reference becomes a Reference.Builder, or stays null when the item has none.
      it.productReference = productReference?.toBuilder()
    }

  /**
   * Status is the only constructor parameter because it is the one required field. Every other
   * property starts at the same empty or null value as the data class defaults, so
   * Builder(status).build() equals InventoryItem(status = status).
   */
  class Builder(
    var status: Enumeration<InventoryItem.InventoryItemStatusCodes>,
  ) : DomainResource.Builder() {
    /**
     * The builder keeps its own id even though it extends DomainResource.Builder; build() reads
     * this property.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Contained resources are kept as Resource.Builder so each one can be edited before build()
     * turns it back into a Resource.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var code: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Unlike the datatype lists, this list and the other nested element lists hold finished
     * values, so an element is changed by replacing it in the list.
     */
    var name: MutableList<InventoryItem.Name> = mutableListOf()
    var responsibleOrganization: MutableList<InventoryItem.ResponsibleOrganization> = mutableListOf()
    /**
     * Holds a finished Description value; to change one of its fields, replace it, for example
     * with copy().
     */
    var description: InventoryItem.Description? = null
    var inventoryStatus: MutableList<CodeableConcept.Builder> = mutableListOf()
    var baseUnit: CodeableConcept.Builder? = null
    var netContent: Quantity.Builder? = null
    var association: MutableList<InventoryItem.Association> = mutableListOf()
    var characteristic: MutableList<InventoryItem.Characteristic> = mutableListOf()
    /**
     * Holds a finished Instance value, replaced as a whole like description.
     */
    var instance: InventoryItem.Instance? = null
    var productReference: Reference.Builder? = null

    /**
     * Each call builds a new instance. Builder lists go through map { it.build() } and element
     * lists through toList(), so every result gets its own lists and later edits to the builder do
     * not reach an instance that was already built. Calling build() twice with no changes in
     * between gives two equal instances.
     */
    override fun build(): InventoryItem =
      InventoryItem(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        category = category.map { it.build() },
        code = code.map { it.build() },
        name = name.toList(),
        responsibleOrganization = responsibleOrganization.toList(),
        description = description,
        inventoryStatus = inventoryStatus.map { it.build() },
        baseUnit = baseUnit?.build(),
        netContent = netContent?.build(),
        association = association.toList(),
        characteristic = characteristic.toList(),
        instance = instance,
        productReference = productReference?.build(),
      )
  }

  /**
   * All three data fields are required and have no defaults: an association always names its type,
   * the related item and a Ratio quantity.
   */
  @Serializable(with = InventoryItemAssociationSerializer::class)
  data class Association(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val associationType: CodeableConcept,
    val relatedItem: Reference,
    val quantity: Ratio,
  ) : BackboneElement()

  /**
   * The characteristic type and value are both required, so every characteristic has exactly one
   * value variant.
   */
  @Serializable(with = InventoryItemCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val characteristicType: CodeableConcept,
    val value: InventoryItem.Characteristic.Value,
  ) : BackboneElement() {

    /**
     * Each variant wraps exactly one model type. Inside this interface the short names String,
     * Integer, Boolean and the others refer to the nested variants, not to kotlin or model types,
     * which is why each wrapped type is written with its full package name.
     */
    @Serializable(with = InventoryItemCharacteristicValueSerializer::class)
    sealed interface Value {
      /**
       * Wraps the model's String type from this package, not kotlin.String.
       */
      data class String(val value: dev.ohs.fhir.model.r5.String) : InventoryItem.Characteristic.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : InventoryItem.Characteristic.Value
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : InventoryItem.Characteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : InventoryItem.Characteristic.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : InventoryItem.Characteristic.Value
      /**
       * The wrapped DateTime is the model's date-time type, not a java.time value.
       */
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : InventoryItem.Characteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : InventoryItem.Characteristic.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : InventoryItem.Characteristic.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : InventoryItem.Characteristic.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : InventoryItem.Characteristic.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : InventoryItem.Characteristic.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : InventoryItem.Characteristic.Value
      /**
       * Within this interface, CodeableConcept refers to this variant; the wrapped datatype is the
       * fully qualified one.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : InventoryItem.Characteristic.Value

      /**
       * Each asX accessor is an as? cast that returns this value when it is that variant and null
       * otherwise. For example, on a Value.Integer, asInteger() returns the value itself and
       * asString() returns null. The return types are the wrapper variants, so callers read .value
       * to reach the wrapped model object.
       */
      fun asString(): String? = this as? String
      fun asInteger(): Integer? = this as? Integer
      fun asDecimal(): Decimal? = this as? Decimal
      fun asBoolean(): Boolean? = this as? Boolean
      fun asUrl(): Url? = this as? Url
      fun asDateTime(): DateTime? = this as? DateTime
      /**
       * Returns the Quantity variant. A Duration value is a different variant, so asQuantity() on
       * it gives null.
       */
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asRatio(): Ratio? = this as? Ratio
      fun asAnnotation(): Annotation? = this as? Annotation
      fun asAddress(): Address? = this as? Address
      fun asDuration(): Duration? = this as? Duration
      /**
       * A when over the sealed interface can replace these accessors when every variant must be
       * handled, because the compiler checks that the branches cover all cases.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * Takes one nullable candidate per variant, checks them in the declared order and wraps
         * the first non-null one; any later non-null candidates are dropped without error. For
         * example, if valueString is null but valueInteger and valueRatio are both set, the result
         * is Integer(valueInteger). When all thirteen candidates are null the result is null, so
         * the caller decides how to treat a missing required value.
         */
        internal fun from(
          valueString: dev.ohs.fhir.model.r5.String?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueUrl: dev.ohs.fhir.model.r5.Url?,
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueRatio: dev.ohs.fhir.model.r5.Ratio?,
          valueAnnotation: dev.ohs.fhir.model.r5.Annotation?,
          valueAddress: dev.ohs.fhir.model.r5.Address?,
          valueDuration: dev.ohs.fhir.model.r5.Duration?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): InventoryItem.Characteristic.Value? =
          when {
            // The order of these branches sets the priority. Moving a branch changes which variant
            // wins when more than one candidate is non-null.
            valueString != null -> String(valueString)
            valueInteger != null -> Integer(valueInteger)
            valueDecimal != null -> Decimal(valueDecimal)
            valueBoolean != null -> Boolean(valueBoolean)
            valueUrl != null -> Url(valueUrl)
            valueDateTime != null -> DateTime(valueDateTime)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueRatio != null -> Ratio(valueRatio)
            valueAnnotation != null -> Annotation(valueAnnotation)
            valueAddress != null -> Address(valueAddress)
            valueDuration != null -> Duration(valueDuration)
            // Last branch before the null fallback: a CodeableConcept value is used only when
            // every other candidate is null.
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            else -> null
          }
      }
    }
  }

  /**
   * Language codes used as the type of Description.language and Name.language. Every constant
   * shares the same system string and differs only in code and display. The listing is not
   * strictly alphabetical, but codes are unique, so fromCode finds the same constant whatever the
   * order.
   */
  enum class CommonLanguages(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Codes follow BCP 47 tags: a bare language subtag such as "ar", or a language plus region
     * such as "bg-BG". The constant name swaps the hyphen for an underscore.
     */
    Ar("ar", "urn:ietf:bcp:47", "Arabic"),
    Bg("bg", "urn:ietf:bcp:47", "Bulgarian"),
    Bg_BG("bg-BG", "urn:ietf:bcp:47", "Bulgarian (Bulgaria)"),
    Bn("bn", "urn:ietf:bcp:47", "Bengali"),
    Cs("cs", "urn:ietf:bcp:47", "Czech"),
    Cs_CZ("cs-CZ", "urn:ietf:bcp:47", "Czech (Czechia)"),
    Bs("bs", "urn:ietf:bcp:47", "Bosnian"),
    Bs_BA("bs-BA", "urn:ietf:bcp:47", "Bosnian (Bosnia and Herzegovina)"),
    Da("da", "urn:ietf:bcp:47", "Danish"),
    Da_DK("da-DK", "urn:ietf:bcp:47", "Danish (Denmark)"),
    De("de", "urn:ietf:bcp:47", "German"),
    De_AT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
    De_CH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
    De_DE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
    El("el", "urn:ietf:bcp:47", "Greek"),
    El_GR("el-GR", "urn:ietf:bcp:47", "Greek (Greece)"),
    En("en", "urn:ietf:bcp:47", "English"),
    En_AU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
    En_CA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
    En_GB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
    En_IN("en-IN", "urn:ietf:bcp:47", "English (India)"),
    En_NZ("en-NZ", "urn:ietf:bcp:47", "English (New Zealand)"),
    En_SG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
    En_US("en-US", "urn:ietf:bcp:47", "English (United States)"),
    Es("es", "urn:ietf:bcp:47", "Spanish"),
    Es_AR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
    Es_ES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
    Es_UY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
    Et("et", "urn:ietf:bcp:47", "Estonian"),
    Et_EE("et-EE", "urn:ietf:bcp:47", "Estonian (Estonia)"),
    Fi("fi", "urn:ietf:bcp:47", "Finnish"),
    Fr("fr", "urn:ietf:bcp:47", "French"),
    Fr_BE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
    Fr_CH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
    Fr_FR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
    /**
     * Fi_FI comes after the French entries instead of beside Fi. Order affects only entries and
     * ordinal, not lookup by code.
     */
    Fi_FI("fi-FI", "urn:ietf:bcp:47", "Finnish (Finland)"),
    Fr_CA("fr-CA", "urn:ietf:bcp:47", "French (Canada)"),
    Fy("fy", "urn:ietf:bcp:47", "Frisian"),
    Fy_NL("fy-NL", "urn:ietf:bcp:47", "Frisian (Netherlands)"),
    Hi("hi", "urn:ietf:bcp:47", "Hindi"),
    Hr("hr", "urn:ietf:bcp:47", "Croatian"),
    Hr_HR("hr-HR", "urn:ietf:bcp:47", "Croatian (Croatia)"),
    Is("is", "urn:ietf:bcp:47", "Icelandic"),
    Is_IS("is-IS", "urn:ietf:bcp:47", "Icelandic (Iceland)"),
    It("it", "urn:ietf:bcp:47", "Italian"),
    It_CH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
    It_IT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
    Ja("ja", "urn:ietf:bcp:47", "Japanese"),
    Ko("ko", "urn:ietf:bcp:47", "Korean"),
    Lt("lt", "urn:ietf:bcp:47", "Lithuanian"),
    Lt_LT("lt-LT", "urn:ietf:bcp:47", "Lithuanian (Lithuania)"),
    Lv("lv", "urn:ietf:bcp:47", "Latvian"),
    Lv_LV("lv-LV", "urn:ietf:bcp:47", "Latvian (Latvia)"),
    Nl("nl", "urn:ietf:bcp:47", "Dutch"),
    Nl_BE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
    Nl_NL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
    No("no", "urn:ietf:bcp:47", "Norwegian"),
    No_NO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
    Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
    Pl("pl", "urn:ietf:bcp:47", "Polish"),
    Pl_PL("pl-PL", "urn:ietf:bcp:47", "Polish (Poland)"),
    Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
    Pt_PT("pt-PT", "urn:ietf:bcp:47", "Portuguese (Portugal)"),
    Pt_BR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
    Ro("ro", "urn:ietf:bcp:47", "Romanian"),
    Ro_RO("ro-RO", "urn:ietf:bcp:47", "Romanian (Romania)"),
    Ru("ru", "urn:ietf:bcp:47", "Russian"),
    Ru_RU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
    Sk("sk", "urn:ietf:bcp:47", "Slovakian"),
    Sk_SK("sk-SK", "urn:ietf:bcp:47", "Slovakian (Slovakia)"),
    Sl("sl", "urn:ietf:bcp:47", "Slovenian"),
    Sl_SI("sl-SI", "urn:ietf:bcp:47", "Slovenian (Slovenia)"),
    Sr("sr", "urn:ietf:bcp:47", "Serbian"),
    Sr_RS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
    Sv("sv", "urn:ietf:bcp:47", "Swedish"),
    Sv_SE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
    Te("te", "urn:ietf:bcp:47", "Telugu"),
    Zh("zh", "urn:ietf:bcp:47", "Chinese"),
    Zh_CN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
    Zh_HK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
    Zh_SG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
    Zh_TW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)");

    /**
     * Returns the code, not the constant name, so "$lang" with En_US gives "en-US".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order and compares codes exactly and case-sensitively.
       * fromCode("de-CH") returns De_CH, while "DE-ch", a blank string or an unlisted tag such as
       * "en-IE" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CommonLanguages =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CommonLanguages")
    }
  }

  /**
   * Both data fields are optional. In this class, String refers to the model's String type from
   * this package, while the id uses kotlin.String to show that it is plain text.
   */
  @Serializable(with = InventoryItemDescriptionSerializer::class)
  data class Description(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val language: Enumeration<InventoryItem.CommonLanguages>? = null,
    val description: String? = null,
  ) : BackboneElement()

  /**
   * Every field is optional. Identifier is a list defaulting to empty, lotNumber is the model's
   * String type, and expiry is the model's DateTime.
   */
  @Serializable(with = InventoryItemInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val lotNumber: String? = null,
    val expiry: DateTime? = null,
    val subject: Reference? = null,
    val location: Reference? = null,
  ) : BackboneElement()

  /**
   * Lists the same four codes as InventoryItemStatusCodes, but the two enums are separate types,
   * so a value of one cannot be passed where the other is expected. The status property of
   * InventoryItem is typed with InventoryItemStatusCodes.
   */
  enum class InventoryItemStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The Kotlin constant names differ from the wire codes. Only the code string takes part in
     * fromCode lookup and toString.
     */
    Active("active", "http://hl7.org/fhir/inventoryitem-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/inventoryitem-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/inventoryitem-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/inventoryitem-status", "Unknown");

    /**
     * Returns the wire code, so Entered_In_Error prints as "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup is exact: "Active" with a capital letter does not match "active" and throws.
       */
      fun fromCode(code: kotlin.String): InventoryItemStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum InventoryItemStatus")
    }
  }

  /**
   * Type of the required InventoryItem.status field, wrapped in Enumeration there.
   */
  enum class InventoryItemStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/inventoryitem-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/inventoryitem-status", "Inactive"),
    /**
     * The code uses hyphens while the constant uses underscores, so fromCode needs
     * "entered-in-error"; "Entered_In_Error" or "entered_in_error" throws.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/inventoryitem-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/inventoryitem-status", "Unknown");

    /**
     * Gives the hyphenated code rather than the name, as in the other enums here.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Returns the first entry whose code equals the argument and throws IllegalArgumentException
       * naming the code when none does.
       */
      fun fromCode(code: kotlin.String): InventoryItemStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum InventoryItemStatusCodes")
    }
  }

  /**
   * Has the same codes, systems and displays as CommonLanguages, but is a separate enum.
   * Description.language is typed with CommonLanguages, so a value of this enum has to be
   * converted by code before it can go there.
   */
  enum class ItemDescriptionLanguage(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Ar("ar", "urn:ietf:bcp:47", "Arabic"),
    Bg("bg", "urn:ietf:bcp:47", "Bulgarian"),
    Bg_BG("bg-BG", "urn:ietf:bcp:47", "Bulgarian (Bulgaria)"),
    Bn("bn", "urn:ietf:bcp:47", "Bengali"),
    Cs("cs", "urn:ietf:bcp:47", "Czech"),
    Cs_CZ("cs-CZ", "urn:ietf:bcp:47", "Czech (Czechia)"),
    Bs("bs", "urn:ietf:bcp:47", "Bosnian"),
    Bs_BA("bs-BA", "urn:ietf:bcp:47", "Bosnian (Bosnia and Herzegovina)"),
    Da("da", "urn:ietf:bcp:47", "Danish"),
    Da_DK("da-DK", "urn:ietf:bcp:47", "Danish (Denmark)"),
    De("de", "urn:ietf:bcp:47", "German"),
    De_AT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
    De_CH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
    De_DE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
    El("el", "urn:ietf:bcp:47", "Greek"),
    El_GR("el-GR", "urn:ietf:bcp:47", "Greek (Greece)"),
    /**
     * Plain "en" and the regional tags such as "en-US" are separate constants; fromCode matches
     * only the exact tag given.
     */
    En("en", "urn:ietf:bcp:47", "English"),
    En_AU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
    En_CA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
    En_GB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
    En_IN("en-IN", "urn:ietf:bcp:47", "English (India)"),
    En_NZ("en-NZ", "urn:ietf:bcp:47", "English (New Zealand)"),
    En_SG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
    En_US("en-US", "urn:ietf:bcp:47", "English (United States)"),
    Es("es", "urn:ietf:bcp:47", "Spanish"),
    Es_AR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
    Es_ES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
    Es_UY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
    Et("et", "urn:ietf:bcp:47", "Estonian"),
    Et_EE("et-EE", "urn:ietf:bcp:47", "Estonian (Estonia)"),
    Fi("fi", "urn:ietf:bcp:47", "Finnish"),
    Fr("fr", "urn:ietf:bcp:47", "French"),
    Fr_BE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
    Fr_CH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
    Fr_FR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
    Fi_FI("fi-FI", "urn:ietf:bcp:47", "Finnish (Finland)"),
    Fr_CA("fr-CA", "urn:ietf:bcp:47", "French (Canada)"),
    Fy("fy", "urn:ietf:bcp:47", "Frisian"),
    Fy_NL("fy-NL", "urn:ietf:bcp:47", "Frisian (Netherlands)"),
    Hi("hi", "urn:ietf:bcp:47", "Hindi"),
    Hr("hr", "urn:ietf:bcp:47", "Croatian"),
    Hr_HR("hr-HR", "urn:ietf:bcp:47", "Croatian (Croatia)"),
    Is("is", "urn:ietf:bcp:47", "Icelandic"),
    Is_IS("is-IS", "urn:ietf:bcp:47", "Icelandic (Iceland)"),
    It("it", "urn:ietf:bcp:47", "Italian"),
    It_CH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
    It_IT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
    Ja("ja", "urn:ietf:bcp:47", "Japanese"),
    Ko("ko", "urn:ietf:bcp:47", "Korean"),
    Lt("lt", "urn:ietf:bcp:47", "Lithuanian"),
    Lt_LT("lt-LT", "urn:ietf:bcp:47", "Lithuanian (Lithuania)"),
    Lv("lv", "urn:ietf:bcp:47", "Latvian"),
    Lv_LV("lv-LV", "urn:ietf:bcp:47", "Latvian (Latvia)"),
    Nl("nl", "urn:ietf:bcp:47", "Dutch"),
    Nl_BE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
    Nl_NL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
    No("no", "urn:ietf:bcp:47", "Norwegian"),
    No_NO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
    Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
    Pl("pl", "urn:ietf:bcp:47", "Polish"),
    Pl_PL("pl-PL", "urn:ietf:bcp:47", "Polish (Poland)"),
    Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
    Pt_PT("pt-PT", "urn:ietf:bcp:47", "Portuguese (Portugal)"),
    Pt_BR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
    Ro("ro", "urn:ietf:bcp:47", "Romanian"),
    Ro_RO("ro-RO", "urn:ietf:bcp:47", "Romanian (Romania)"),
    Ru("ru", "urn:ietf:bcp:47", "Russian"),
    Ru_RU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
    Sk("sk", "urn:ietf:bcp:47", "Slovakian"),
    Sk_SK("sk-SK", "urn:ietf:bcp:47", "Slovakian (Slovakia)"),
    Sl("sl", "urn:ietf:bcp:47", "Slovenian"),
    Sl_SI("sl-SI", "urn:ietf:bcp:47", "Slovenian (Slovenia)"),
    Sr("sr", "urn:ietf:bcp:47", "Serbian"),
    Sr_RS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
    Sv("sv", "urn:ietf:bcp:47", "Swedish"),
    Sv_SE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
    Te("te", "urn:ietf:bcp:47", "Telugu"),
    Zh("zh", "urn:ietf:bcp:47", "Chinese"),
    Zh_CN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
    Zh_HK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
    Zh_SG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
    Zh_TW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)");

    /**
     * Like the other enums, prints the BCP 47 code instead of the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Throws for any tag that is not listed; callers with free-form input need to catch the
       * exception or check entries first.
       */
      fun fromCode(code: kotlin.String): ItemDescriptionLanguage =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ItemDescriptionLanguage")
    }
  }

  /**
   * All three data fields are required, so every name carries its type as a Coding, a language
   * from CommonLanguages and the name text as the model's String.
   */
  @Serializable(with = InventoryItemNameSerializer::class)
  data class Name(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val nameType: Coding,
    val language: Enumeration<InventoryItem.CommonLanguages>,
    val name: String,
  ) : BackboneElement()

  /**
   * Another copy of the CommonLanguages entries, kept as its own type. Name.language is typed with
   * CommonLanguages, not with this enum.
   */
  enum class NameLanguage(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Ar("ar", "urn:ietf:bcp:47", "Arabic"),
    Bg("bg", "urn:ietf:bcp:47", "Bulgarian"),
    Bg_BG("bg-BG", "urn:ietf:bcp:47", "Bulgarian (Bulgaria)"),
    Bn("bn", "urn:ietf:bcp:47", "Bengali"),
    Cs("cs", "urn:ietf:bcp:47", "Czech"),
    Cs_CZ("cs-CZ", "urn:ietf:bcp:47", "Czech (Czechia)"),
    Bs("bs", "urn:ietf:bcp:47", "Bosnian"),
    Bs_BA("bs-BA", "urn:ietf:bcp:47", "Bosnian (Bosnia and Herzegovina)"),
    Da("da", "urn:ietf:bcp:47", "Danish"),
    Da_DK("da-DK", "urn:ietf:bcp:47", "Danish (Denmark)"),
    De("de", "urn:ietf:bcp:47", "German"),
    De_AT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
    De_CH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
    De_DE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
    El("el", "urn:ietf:bcp:47", "Greek"),
    El_GR("el-GR", "urn:ietf:bcp:47", "Greek (Greece)"),
    En("en", "urn:ietf:bcp:47", "English"),
    En_AU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
    En_CA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
    En_GB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
    En_IN("en-IN", "urn:ietf:bcp:47", "English (India)"),
    En_NZ("en-NZ", "urn:ietf:bcp:47", "English (New Zealand)"),
    En_SG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
    En_US("en-US", "urn:ietf:bcp:47", "English (United States)"),
    Es("es", "urn:ietf:bcp:47", "Spanish"),
    Es_AR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
    Es_ES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
    Es_UY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
    Et("et", "urn:ietf:bcp:47", "Estonian"),
    Et_EE("et-EE", "urn:ietf:bcp:47", "Estonian (Estonia)"),
    Fi("fi", "urn:ietf:bcp:47", "Finnish"),
    Fr("fr", "urn:ietf:bcp:47", "French"),
    Fr_BE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
    Fr_CH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
    Fr_FR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
    Fi_FI("fi-FI", "urn:ietf:bcp:47", "Finnish (Finland)"),
    Fr_CA("fr-CA", "urn:ietf:bcp:47", "French (Canada)"),
    Fy("fy", "urn:ietf:bcp:47", "Frisian"),
    Fy_NL("fy-NL", "urn:ietf:bcp:47", "Frisian (Netherlands)"),
    Hi("hi", "urn:ietf:bcp:47", "Hindi"),
    Hr("hr", "urn:ietf:bcp:47", "Croatian"),
    Hr_HR("hr-HR", "urn:ietf:bcp:47", "Croatian (Croatia)"),
    Is("is", "urn:ietf:bcp:47", "Icelandic"),
    Is_IS("is-IS", "urn:ietf:bcp:47", "Icelandic (Iceland)"),
    It("it", "urn:ietf:bcp:47", "Italian"),
    It_CH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
    It_IT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
    Ja("ja", "urn:ietf:bcp:47", "Japanese"),
    Ko("ko", "urn:ietf:bcp:47", "Korean"),
    Lt("lt", "urn:ietf:bcp:47", "Lithuanian"),
    Lt_LT("lt-LT", "urn:ietf:bcp:47", "Lithuanian (Lithuania)"),
    Lv("lv", "urn:ietf:bcp:47", "Latvian"),
    Lv_LV("lv-LV", "urn:ietf:bcp:47", "Latvian (Latvia)"),
    Nl("nl", "urn:ietf:bcp:47", "Dutch"),
    Nl_BE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
    Nl_NL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
    No("no", "urn:ietf:bcp:47", "Norwegian"),
    No_NO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
    Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
    Pl("pl", "urn:ietf:bcp:47", "Polish"),
    Pl_PL("pl-PL", "urn:ietf:bcp:47", "Polish (Poland)"),
    Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
    Pt_PT("pt-PT", "urn:ietf:bcp:47", "Portuguese (Portugal)"),
    Pt_BR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
    Ro("ro", "urn:ietf:bcp:47", "Romanian"),
    Ro_RO("ro-RO", "urn:ietf:bcp:47", "Romanian (Romania)"),
    Ru("ru", "urn:ietf:bcp:47", "Russian"),
    Ru_RU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
    Sk("sk", "urn:ietf:bcp:47", "Slovakian"),
    Sk_SK("sk-SK", "urn:ietf:bcp:47", "Slovakian (Slovakia)"),
    Sl("sl", "urn:ietf:bcp:47", "Slovenian"),
    Sl_SI("sl-SI", "urn:ietf:bcp:47", "Slovenian (Slovenia)"),
    Sr("sr", "urn:ietf:bcp:47", "Serbian"),
    Sr_RS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
    Sv("sv", "urn:ietf:bcp:47", "Swedish"),
    Sv_SE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
    Te("te", "urn:ietf:bcp:47", "Telugu"),
    Zh("zh", "urn:ietf:bcp:47", "Chinese"),
    Zh_CN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
    Zh_HK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
    Zh_SG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
    Zh_TW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)");

    /**
     * Returns the code, such as "pt-BR", not the constant name Pt_BR.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search over entries; with this many constants the cost per call is a short scan,
       * and an unknown code ends in IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NameLanguage =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NameLanguage")
    }
  }

  /**
   * Both the role and the organization reference are required, with no defaults.
   */
  @Serializable(with = InventoryItemResponsibleOrganizationSerializer::class)
  data class ResponsibleOrganization(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: CodeableConcept,
    val organization: Reference,
  ) : BackboneElement()
}
