/*
 * Models a device definition resource as an immutable data class. Nested backbone classes, code
 * enums and a sealed choice type hold its structured parts, and each data class uses a custom
 * serializer from the serializers package. Editing follows a copy cycle: toBuilder turns the
 * resource into a mutable Builder whose data-type fields become their own builders, the caller
 * edits the builder, and build turns every builder back into its value and copies each list into a
 * new read-only list. Backbone members such as packaging or chargeItem are not rebuilt; the same
 * immutable instances move between resource and builder. Each enum maps a wire code to a constant
 * through fromCode and gives that code back through toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionChargeItemSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionConformsToSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionCorrectiveActionSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionDeviceNameSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionGuidelineSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionHasPartSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionLinkSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionMaterialSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPackagingDistributorSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPackagingSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionRegulatoryIdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionUdiDeviceIdentifierMarketDistributionSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionUdiDeviceIdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionVersionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization goes through DeviceDefinitionSerializer instead of a plugin-generated serializer,
 * so this property list does not by itself decide the wire format. Every property has a default,
 * so DeviceDefinition() with no arguments is a valid empty resource. Inside this package an
 * unqualified String is the package's own String type, because same-package declarations outrank
 * default imports, which is why id spells out kotlin.String.
 */
@Serializable(with = DeviceDefinitionSerializer::class)
data class DeviceDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val description: Markdown? = null,
  val identifier: List<Identifier> = emptyList(),
  val udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier> = emptyList(),
  val regulatoryIdentifier: List<DeviceDefinition.RegulatoryIdentifier> = emptyList(),
  val partNumber: String? = null,
  val manufacturer: Reference? = null,
  val deviceName: List<DeviceDefinition.DeviceName> = emptyList(),
  val modelNumber: String? = null,
  val classification: List<DeviceDefinition.Classification> = emptyList(),
  val conformsTo: List<DeviceDefinition.ConformsTo> = emptyList(),
  val hasPart: List<DeviceDefinition.HasPart> = emptyList(),
  val packaging: List<DeviceDefinition.Packaging> = emptyList(),
  val version: List<DeviceDefinition.Version> = emptyList(),
  val safety: List<CodeableConcept> = emptyList(),
  val shelfLifeStorage: List<ProductShelfLife> = emptyList(),
  val languageCode: List<CodeableConcept> = emptyList(),
  val property: List<DeviceDefinition.Property> = emptyList(),
  val owner: Reference? = null,
  val contact: List<ContactPoint> = emptyList(),
  val link: List<DeviceDefinition.Link> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val material: List<DeviceDefinition.Material> = emptyList(),
  val productionIdentifierInUDI: List<Enumeration<DeviceDefinition.DeviceProductionIdentifierInUDI>> = emptyList(),
  val guideline: DeviceDefinition.Guideline? = null,
  val correctiveAction: DeviceDefinition.CorrectiveAction? = null,
  val chargeItem: List<DeviceDefinition.ChargeItem> = emptyList(),
) : DomainResource() {
  // Produces a Builder holding an editable copy of this resource. Data-type fields become their
  // own builders through toBuilder. Backbone-element lists are only copied into new mutable lists
  // that hold the same immutable instances, and guideline and correctiveAction are handed over
  // unchanged.
  override fun toBuilder(): Builder =
    Builder().also {
      // id is a plain kotlin.String with no builder form, so it is copied directly.
      it.id = id
      // The null-safe call keeps an absent meta as a null builder instead of creating an empty
      // one, so build restores null.
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes its own builder in a list the builder owns, so adding to
      // or removing from it does not touch this resource's list.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // UdiDeviceIdentifier has no builder in this class. The list is new but its elements are the
      // same objects, so changes are made by adding, removing or replacing elements.
      it.udiDeviceIdentifier = udiDeviceIdentifier.toMutableList()
      it.regulatoryIdentifier = regulatoryIdentifier.toMutableList()
      // partNumber is the package String type, not kotlin.String, so it has a builder like the
      // other primitive wrappers.
      it.partNumber = partNumber?.toBuilder()
      it.manufacturer = manufacturer?.toBuilder()
      it.deviceName = deviceName.toMutableList()
      it.modelNumber = modelNumber?.toBuilder()
      it.classification = classification.toMutableList()
      it.conformsTo = conformsTo.toMutableList()
      it.hasPart = hasPart.toMutableList()
      it.packaging = packaging.toMutableList()
      it.version = version.toMutableList()
      // safety and languageCode hold CodeableConcept values, so unlike the backbone lists around
      // them they become lists of builders.
      it.safety = safety.map { item -> item.toBuilder() }.toMutableList()
      // ProductShelfLife elements are kept as they are, in the same way as the backbone elements.
      it.shelfLifeStorage = shelfLifeStorage.toMutableList()
      it.languageCode = languageCode.map { item -> item.toBuilder() }.toMutableList()
      it.property = property.toMutableList()
      it.owner = owner?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.link = link.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.material = material.toMutableList()
      // Enumeration values are copied as they are and not converted to builders.
      it.productionIdentifierInUDI = productionIdentifierInUDI.toMutableList()
      // Single backbone elements are assigned by reference; to change one, assign a new instance,
      // for example one made with the data class copy function.
      it.guideline = guideline
      it.correctiveAction = correctiveAction
      it.chargeItem = chargeItem.toMutableList()
    }

  // Mutable mirror of the resource. Every property is a var with an empty or null default, so the
  // no-argument constructor is enough and callers set only what they need before calling build.
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Holds finished UdiDeviceIdentifier objects rather than builders.
     */
    var udiDeviceIdentifier: MutableList<DeviceDefinition.UdiDeviceIdentifier> = mutableListOf()
    var regulatoryIdentifier: MutableList<DeviceDefinition.RegulatoryIdentifier> = mutableListOf()
    /**
     * The builder type of the package String, used for partNumber and modelNumber.
     */
    var partNumber: String.Builder? = null
    var manufacturer: Reference.Builder? = null
    var deviceName: MutableList<DeviceDefinition.DeviceName> = mutableListOf()
    var modelNumber: String.Builder? = null
    var classification: MutableList<DeviceDefinition.Classification> = mutableListOf()
    var conformsTo: MutableList<DeviceDefinition.ConformsTo> = mutableListOf()
    var hasPart: MutableList<DeviceDefinition.HasPart> = mutableListOf()
    var packaging: MutableList<DeviceDefinition.Packaging> = mutableListOf()
    var version: MutableList<DeviceDefinition.Version> = mutableListOf()
    var safety: MutableList<CodeableConcept.Builder> = mutableListOf()
    var shelfLifeStorage: MutableList<ProductShelfLife> = mutableListOf()
    var languageCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    var property: MutableList<DeviceDefinition.Property> = mutableListOf()
    var owner: Reference.Builder? = null
    var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    var link: MutableList<DeviceDefinition.Link> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var material: MutableList<DeviceDefinition.Material> = mutableListOf()
    /**
     * Each entry wraps one DeviceProductionIdentifierInUDI code, and the list may hold several
     * codes.
     */
    var productionIdentifierInUDI: MutableList<Enumeration<DeviceDefinition.DeviceProductionIdentifierInUDI>> = mutableListOf()
    var guideline: DeviceDefinition.Guideline? = null
    var correctiveAction: DeviceDefinition.CorrectiveAction? = null
    var chargeItem: MutableList<DeviceDefinition.ChargeItem> = mutableListOf()

    /**
     * Builds each non-null builder and each builder element, and copies the plain lists with
     * toList. The returned resource therefore holds no list object of this builder, and later
     * edits to the builder lists leave it unchanged. Each call creates a fresh resource, so one
     * builder can be built more than once.
     */
    override fun build(): DeviceDefinition =
      DeviceDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        identifier = identifier.map { it.build() },
        udiDeviceIdentifier = udiDeviceIdentifier.toList(),
        regulatoryIdentifier = regulatoryIdentifier.toList(),
        partNumber = partNumber?.build(),
        manufacturer = manufacturer?.build(),
        deviceName = deviceName.toList(),
        modelNumber = modelNumber?.build(),
        classification = classification.toList(),
        conformsTo = conformsTo.toList(),
        hasPart = hasPart.toList(),
        packaging = packaging.toList(),
        version = version.toList(),
        safety = safety.map { it.build() },
        shelfLifeStorage = shelfLifeStorage.toList(),
        languageCode = languageCode.map { it.build() },
        property = property.toList(),
        owner = owner?.build(),
        contact = contact.map { it.build() },
        link = link.toList(),
        note = note.map { it.build() },
        material = material.toList(),
        productionIdentifierInUDI = productionIdentifierInUDI.toList(),
        guideline = guideline,
        correctiveAction = correctiveAction,
        chargeItem = chargeItem.toList(),
      )
  }

  // chargeItemCode and count have no default and must be given; effectivePeriod and useContext may
  // be left out.
  @Serializable(with = DeviceDefinitionChargeItemSerializer::class)
  data class ChargeItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val chargeItemCode: CodeableReference,
    val count: Quantity,
    val effectivePeriod: Period? = null,
    val useContext: List<UsageContext> = emptyList(),
  ) : BackboneElement()

  // type is required; justification may list any number of related artifacts, including none.
  @Serializable(with = DeviceDefinitionClassificationSerializer::class)
  data class Classification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val justification: List<RelatedArtifact> = emptyList(),
  ) : BackboneElement()

  // specification is required. version is a list of the package String type, so one specification
  // can carry several versions.
  @Serializable(with = DeviceDefinitionConformsToSerializer::class)
  data class ConformsTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept? = null,
    val specification: CodeableConcept,
    val version: List<String> = emptyList(),
    val source: List<RelatedArtifact> = emptyList(),
  ) : BackboneElement()

  // recall and period are required. scope wraps a DeviceCorrectiveActionScope code in an
  // Enumeration and may be absent.
  @Serializable(with = DeviceDefinitionCorrectiveActionSerializer::class)
  data class CorrectiveAction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val recall: Boolean,
    val scope: Enumeration<DeviceDefinition.DeviceCorrectiveActionScope>? = null,
    val period: Period,
  ) : BackboneElement()

  // Code list for CorrectiveAction.scope; each constant keeps its wire code, its code system URI
  // and a display text.
  enum class DeviceCorrectiveActionScope(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Model("model", "http://hl7.org/fhir/device-correctiveactionscope", "Model"),
    Lot_Numbers("lot-numbers", "http://hl7.org/fhir/device-correctiveactionscope", "Lot Numbers"),
    Serial_Numbers("serial-numbers", "http://hl7.org/fhir/device-correctiveactionscope", "Serial Numbers");

    // Returns the wire code, so string templates print "lot-numbers" for Lot_Numbers rather than
    // the constant name.
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches entries one by one for an exact, case-sensitive match on code. For example
       * "serial-numbers" gives Serial_Numbers. The display text "Serial Numbers" or any unknown
       * code throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): DeviceCorrectiveActionScope =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceCorrectiveActionScope")
    }
  }

  // Regulatory identifier type codes; this is the enum that RegulatoryIdentifier.type uses.
  enum class DeviceDefinitionRegulatoryIdentifierType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Code and display differ only in case, and fromCode accepts "basic" but not "Basic".
     */
    Basic("basic", "http://hl7.org/fhir/devicedefinition-regulatory-identifier-type", "Basic"),
    Master("master", "http://hl7.org/fhir/devicedefinition-regulatory-identifier-type", "Master"),
    License("license", "http://hl7.org/fhir/devicedefinition-regulatory-identifier-type", "License");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule: "master" gives Master, and anything outside the three codes throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceDefinitionRegulatoryIdentifierType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceDefinitionRegulatoryIdentifierType")
    }
  }

  // name and type are both required; type wraps a DeviceNameType code.
  @Serializable(with = DeviceDefinitionDeviceNameSerializer::class)
  data class DeviceName(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val type: Enumeration<DeviceDefinition.DeviceNameType>,
  ) : BackboneElement()

  enum class DeviceNameType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Constant names use underscores where the codes use hyphens, so registered-name maps to
     * Registered_Name.
     */
    Registered_Name("registered-name", "http://hl7.org/fhir/device-nametype", "Registered name"),
    User_Friendly_Name("user-friendly-name", "http://hl7.org/fhir/device-nametype", "User Friendly name"),
    Patient_Reported_Name("patient-reported-name", "http://hl7.org/fhir/device-nametype", "Patient Reported name");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "user-friendly-name" resolves to User_Friendly_Name. The match is on code only, so the
       * display "User Friendly name" throws.
       */
      fun fromCode(code: kotlin.String): DeviceNameType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceNameType")
    }
  }

  // Codes for the resource's productionIdentifierInUDI list, each wrapped in an Enumeration.
  enum class DeviceProductionIdentifierInUDI(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Lot_Number("lot-number", "http://hl7.org/fhir/device-productidentifierinudi", "Lot Number"),
    Manufactured_Date("manufactured-date", "http://hl7.org/fhir/device-productidentifierinudi", "Manufactured date"),
    Serial_Number("serial-number", "http://hl7.org/fhir/device-productidentifierinudi", "Serial Number"),
    Expiration_Date("expiration-date", "http://hl7.org/fhir/device-productidentifierinudi", "Expiration date"),
    Biological_Source("biological-source", "http://hl7.org/fhir/device-productidentifierinudi", "Biological source"),
    Software_Version("software-version", "http://hl7.org/fhir/device-productidentifierinudi", "Software Version");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Six codes are accepted. For example "expiration-date" gives Expiration_Date, while
       * "expiry-date" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceProductionIdentifierInUDI =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceProductionIdentifierInUDI")
    }
  }

  // Has the same codes, system and display texts as DeviceDefinitionRegulatoryIdentifierType but
  // is a separate type. A constant of one is neither equal to nor assignable to the other, so
  // conversion between them has to go through the code.
  enum class DeviceRegulatoryIdentifierType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Basic("basic", "http://hl7.org/fhir/devicedefinition-regulatory-identifier-type", "Basic"),
    Master("master", "http://hl7.org/fhir/devicedefinition-regulatory-identifier-type", "Master"),
    License("license", "http://hl7.org/fhir/devicedefinition-regulatory-identifier-type", "License");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * To convert from the other enum, pass its code:
       * fromCode(DeviceDefinitionRegulatoryIdentifierType.Master.code) returns this enum's Master.
       */
      fun fromCode(code: kotlin.String): DeviceRegulatoryIdentifierType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceRegulatoryIdentifierType")
    }
  }

  // No member is required, so Guideline() is a valid empty instance; the resource holds at most
  // one.
  @Serializable(with = DeviceDefinitionGuidelineSerializer::class)
  data class Guideline(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val useContext: List<UsageContext> = emptyList(),
    val usageInstruction: Markdown? = null,
    val relatedArtifact: List<RelatedArtifact> = emptyList(),
    val indication: List<CodeableConcept> = emptyList(),
    val contraindication: List<CodeableConcept> = emptyList(),
    val warning: List<CodeableConcept> = emptyList(),
    val intendedUse: String? = null,
  ) : BackboneElement()

  // reference is required; count is the package Integer type and is optional.
  @Serializable(with = DeviceDefinitionHasPartSerializer::class)
  data class HasPart(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val reference: Reference,
    val count: Integer? = null,
  ) : BackboneElement()

  // relation and relatedDevice are both required.
  @Serializable(with = DeviceDefinitionLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relation: Coding,
    val relatedDevice: CodeableReference,
  ) : BackboneElement()

  // substance is required. alternate and allergenicIndicator are nullable, so an absent value
  // stays distinct from false.
  @Serializable(with = DeviceDefinitionMaterialSerializer::class)
  data class Material(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val substance: CodeableConcept,
    val alternate: Boolean? = null,
    val allergenicIndicator: Boolean? = null,
  ) : BackboneElement()

  // Packaging is recursive: packaging holds nested Packaging levels of any depth, each with its
  // own distributors and UDI identifiers. The UDI identifiers reuse the resource-level
  // UdiDeviceIdentifier type. No member is required, so code that walks this tree must recurse and
  // must accept empty levels.
  @Serializable(with = DeviceDefinitionPackagingSerializer::class)
  data class Packaging(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val type: CodeableConcept? = null,
    val count: Integer? = null,
    val distributor: List<DeviceDefinition.Packaging.Distributor> = emptyList(),
    val udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier> = emptyList(),
    val packaging: List<DeviceDefinition.Packaging> = emptyList(),
  ) : BackboneElement() {

    // Distributor of one packaging level; name is optional, and organizationReference may hold
    // several references or none.
    @Serializable(with = DeviceDefinitionPackagingDistributorSerializer::class)
    data class Distributor(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val name: String? = null,
      val organizationReference: List<Reference> = emptyList(),
    ) : BackboneElement()
  }

  // type is required, and value must hold exactly one of the Value variants.
  @Serializable(with = DeviceDefinitionPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: DeviceDefinition.Property.Value,
  ) : BackboneElement() {

    /**
     * Sealed choice of value kinds for Property.value. The variants are named after the data types
     * they wrap. Inside this interface, String, Boolean and the other names therefore mean the
     * variants, and the wrapped types must be written with the full package name.
     */
    @Serializable(with = DeviceDefinitionPropertyValueSerializer::class)
    sealed interface Value {
      /**
       * Each variant wraps one package data type in its value property. A when over Value with
       * these seven cases is exhaustive, so it needs no else branch.
       */
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : DeviceDefinition.Property.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : DeviceDefinition.Property.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : DeviceDefinition.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : DeviceDefinition.Property.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : DeviceDefinition.Property.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : DeviceDefinition.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : DeviceDefinition.Property.Value

      /**
       * Returns this as the Quantity variant, or null for any other variant, so a caller can read
       * an expected kind without a when.
       */
      fun asQuantity(): Quantity? = this as? Quantity
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      /**
       * The String here is the Value.String variant, not kotlin.String or the package String.
       */
      fun asString(): String? = this as? String
      fun asBoolean(): Boolean? = this as? Boolean
      fun asInteger(): Integer? = this as? Integer
      fun asRange(): Range? = this as? Range
      fun asAttachment(): Attachment? = this as? Attachment

      companion object {
        /**
         * Builds one variant from separate nullable inputs, one per kind. The first non-null
         * argument in parameter order wins and later ones are ignored: with both valueString and
         * valueBoolean set, the result is the String variant. If every argument is null, the
         * result is null. It is internal, so only code in this module can call it.
         */
        internal fun from(
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
        ): DeviceDefinition.Property.Value? =
          when {
            // Quantity is checked first, so it wins over every other kind.
            valueQuantity != null -> Quantity(valueQuantity)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueString != null -> String(valueString)
            valueBoolean != null -> Boolean(valueBoolean)
            valueInteger != null -> Integer(valueInteger)
            valueRange != null -> Range(valueRange)
            // Attachment is checked last and is used only when all other inputs are null.
            valueAttachment != null -> Attachment(valueAttachment)
            else -> null
          }
      }
    }
  }

  // All four members are required; type uses DeviceDefinitionRegulatoryIdentifierType, not
  // DeviceRegulatoryIdentifierType.
  @Serializable(with = DeviceDefinitionRegulatoryIdentifierSerializer::class)
  data class RegulatoryIdentifier(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<DeviceDefinition.DeviceDefinitionRegulatoryIdentifierType>,
    val deviceIdentifier: String,
    val issuer: Uri,
    val jurisdiction: Uri,
  ) : BackboneElement()

  // deviceIdentifier, issuer and jurisdiction are required; marketDistribution holds zero or more
  // entries nested under this identifier.
  @Serializable(with = DeviceDefinitionUdiDeviceIdentifierSerializer::class)
  data class UdiDeviceIdentifier(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val deviceIdentifier: String,
    val issuer: Uri,
    val jurisdiction: Uri,
    val marketDistribution: List<DeviceDefinition.UdiDeviceIdentifier.MarketDistribution> = emptyList(),
  ) : BackboneElement() {

    /**
     * marketPeriod and subJurisdiction are both required.
     */
    @Serializable(with = DeviceDefinitionUdiDeviceIdentifierMarketDistributionSerializer::class)
    data class MarketDistribution(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val marketPeriod: Period,
      val subJurisdiction: Uri,
    ) : BackboneElement()
  }

  // value is required; type and component are optional.
  @Serializable(with = DeviceDefinitionVersionSerializer::class)
  data class Version(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val component: Identifier? = null,
    val value: String,
  ) : BackboneElement()
}
