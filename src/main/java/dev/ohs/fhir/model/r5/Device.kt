/*
 * Models the FHIR R5 Device resource as an immutable data class over DomainResource, with a
 * Builder for edits, nested backbone elements for UDI carriers, names, versions, conformance and
 * properties, and enums for device status, name type and UDI entry type. toBuilder and
 * Builder.build form a round trip in which fields whose types have builders are converted each
 * way. The enumerations, cycle and the backbone-element lists pass through with their items
 * shared. Device has no required top-level field, so its Builder takes no constructor arguments.
 * Property carries a seven-way value choice, resolved by the first non-null input.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DeviceConformsToSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceNameSerializer
import dev.ohs.fhir.model.r5.serializers.DevicePropertySerializer
import dev.ohs.fhir.model.r5.serializers.DevicePropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceUdiCarrierSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceVersionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every parameter has a default, so Device() with no arguments is a valid empty device. String
 * here is the package's FHIR String type, while id alone uses kotlin.String.
 */
@Serializable(with = DeviceSerializer::class)
data class Device(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val displayName: String? = null,
  val definition: CodeableReference? = null,
  val udiCarrier: List<Device.UdiCarrier> = emptyList(),
  val status: Enumeration<Device.FHIRDeviceStatus>? = null,
  val availabilityStatus: CodeableConcept? = null,
  val biologicalSourceEvent: Identifier? = null,
  val manufacturer: String? = null,
  val manufactureDate: DateTime? = null,
  val expirationDate: DateTime? = null,
  val lotNumber: String? = null,
  val serialNumber: String? = null,
  val name: List<Device.Name> = emptyList(),
  val modelNumber: String? = null,
  val partNumber: String? = null,
  val category: List<CodeableConcept> = emptyList(),
  val type: List<CodeableConcept> = emptyList(),
  val version: List<Device.Version> = emptyList(),
  val conformsTo: List<Device.ConformsTo> = emptyList(),
  val property: List<Device.Property> = emptyList(),
  val mode: CodeableConcept? = null,
  val cycle: Count? = null,
  val duration: Duration? = null,
  val owner: Reference? = null,
  val contact: List<ContactPoint> = emptyList(),
  val location: Reference? = null,
  val url: Uri? = null,
  val endpoint: List<Reference> = emptyList(),
  val gateway: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val safety: List<CodeableConcept> = emptyList(),
  val parent: Reference? = null,
) : DomainResource() {
  // Narrows the DomainResource return type to Device.Builder; the also block copies every field,
  // in declaration order, onto a fresh builder.
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // Single primitive fields such as displayName, manufacturer and lotNumber become a
      // String.Builder through toBuilder, or stay null.
      it.displayName = displayName?.toBuilder()
      it.definition = definition?.toBuilder()
      // udiCarrier, name, version, conformsTo and property are backbone elements without a builder
      // here, so only the list is copied and the items are shared.
      it.udiCarrier = udiCarrier.toMutableList()
      it.status = status
      it.availabilityStatus = availabilityStatus?.toBuilder()
      it.biologicalSourceEvent = biologicalSourceEvent?.toBuilder()
      it.manufacturer = manufacturer?.toBuilder()
      it.manufactureDate = manufactureDate?.toBuilder()
      it.expirationDate = expirationDate?.toBuilder()
      it.lotNumber = lotNumber?.toBuilder()
      it.serialNumber = serialNumber?.toBuilder()
      it.name = name.toMutableList()
      it.modelNumber = modelNumber?.toBuilder()
      it.partNumber = partNumber?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.version = version.toMutableList()
      it.conformsTo = conformsTo.toMutableList()
      it.property = property.toMutableList()
      it.mode = mode?.toBuilder()
      // cycle is assigned directly because the Builder declares it as a Count rather than a
      // builder, so both objects hold the same Count.
      it.cycle = cycle
      it.duration = duration?.toBuilder()
      it.owner = owner?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.location = location?.toBuilder()
      it.url = url?.toBuilder()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
      // gateway items are CodeableReference values, like definition, and go through
      // CodeableReference.Builder.
      it.gateway = gateway.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.safety = safety.map { item -> item.toBuilder() }.toMutableList()
      it.parent = parent?.toBuilder()
    }

  // Takes no constructor parameter: all fields start null or empty, and build() on a fresh builder
  // yields a Device with no content.
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var displayName: String.Builder? = null
    var definition: CodeableReference.Builder? = null
    var udiCarrier: MutableList<Device.UdiCarrier> = mutableListOf()
    var status: Enumeration<Device.FHIRDeviceStatus>? = null
    var availabilityStatus: CodeableConcept.Builder? = null
    var biologicalSourceEvent: Identifier.Builder? = null
    var manufacturer: String.Builder? = null
    var manufactureDate: DateTime.Builder? = null
    var expirationDate: DateTime.Builder? = null
    var lotNumber: String.Builder? = null
    var serialNumber: String.Builder? = null
    var name: MutableList<Device.Name> = mutableListOf()
    var modelNumber: String.Builder? = null
    var partNumber: String.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var version: MutableList<Device.Version> = mutableListOf()
    var conformsTo: MutableList<Device.ConformsTo> = mutableListOf()
    var property: MutableList<Device.Property> = mutableListOf()
    var mode: CodeableConcept.Builder? = null
    var cycle: Count? = null
    var duration: Duration.Builder? = null
    var owner: Reference.Builder? = null
    var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    var location: Reference.Builder? = null
    var url: Uri.Builder? = null
    var endpoint: MutableList<Reference.Builder> = mutableListOf()
    var gateway: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var safety: MutableList<CodeableConcept.Builder> = mutableListOf()
    var parent: Reference.Builder? = null

    /**
     * Mirrors toBuilder. Builders are built, lists of builders are mapped, and plain lists are
     * snapshotted with toList(). Enumerations and cycle pass through unchanged. Each call yields a
     * new Device that later builder changes do not affect.
     */
    override fun build(): Device =
      Device(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        displayName = displayName?.build(),
        definition = definition?.build(),
        udiCarrier = udiCarrier.toList(),
        status = status,
        availabilityStatus = availabilityStatus?.build(),
        biologicalSourceEvent = biologicalSourceEvent?.build(),
        manufacturer = manufacturer?.build(),
        manufactureDate = manufactureDate?.build(),
        expirationDate = expirationDate?.build(),
        lotNumber = lotNumber?.build(),
        serialNumber = serialNumber?.build(),
        name = name.toList(),
        modelNumber = modelNumber?.build(),
        partNumber = partNumber?.build(),
        category = category.map { it.build() },
        type = type.map { it.build() },
        version = version.toList(),
        conformsTo = conformsTo.toList(),
        property = property.toList(),
        mode = mode?.build(),
        cycle = cycle,
        duration = duration?.build(),
        owner = owner?.build(),
        contact = contact.map { it.build() },
        location = location?.build(),
        url = url?.build(),
        endpoint = endpoint.map { it.build() },
        gateway = gateway.map { it.build() },
        note = note.map { it.build() },
        safety = safety.map { it.build() },
        parent = parent?.build(),
      )
  }

  // specification is required; category and version are optional, and version uses the package
  // String type.
  @Serializable(with = DeviceConformsToSerializer::class)
  data class ConformsTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept? = null,
    val specification: CodeableConcept,
    val version: String? = null,
  ) : BackboneElement()

  // Each constant's Kotlin name is its hyphenated code in title case joined by underscores;
  // toString and fromCode work with the hyphenated code.
  enum class DeviceNameType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered_Name("registered-name", "http://hl7.org/fhir/device-nametype", "Registered name"),
    User_Friendly_Name("user-friendly-name", "http://hl7.org/fhir/device-nametype", "User Friendly name"),
    Patient_Reported_Name("patient-reported-name", "http://hl7.org/fhir/device-nametype", "Patient Reported name");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive match on code: "user-friendly-name" gives User_Friendly_Name, while the
       * constant name "User_Friendly_Name" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceNameType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceNameType")
    }
  }

  // Three codes that share one code system; the status field that uses them is optional on Device.
  enum class FHIRDeviceStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/device-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/device-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/device-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up by code; an unknown code such as "retired" throws IllegalArgumentException
       * instead of returning null.
       */
      fun fromCode(code: kotlin.String): FHIRDeviceStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FHIRDeviceStatus")
    }
  }

  // value and type are required; display is an optional FHIR Boolean, and value is the package
  // String type.
  @Serializable(with = DeviceNameSerializer::class)
  data class Name(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val value: String,
    val type: Enumeration<Device.DeviceNameType>,
    val display: Boolean? = null,
  ) : BackboneElement()

  // type and value are both required, so a Property cannot be constructed without choosing one of
  // the seven value variants.
  @Serializable(with = DevicePropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: Device.Property.Value,
  ) : BackboneElement() {

    /**
     * The nested variant names shadow both the package model types and Kotlin's own String and
     * Boolean inside this interface, which is why each wrapped type is written with its full
     * package.
     */
    @Serializable(with = DevicePropertyValueSerializer::class)
    sealed interface Value {
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Device.Property.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Device.Property.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : Device.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Device.Property.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Device.Property.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Device.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Device.Property.Value

      fun asQuantity(): Quantity? = this as? Quantity
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      /**
       * Inside Value, String and Boolean refer to the nested variants, so asString() returns
       * Value.String (wrapping the FHIR String), not a kotlin.String. Each accessor returns null
       * for any other variant.
       */
      fun asString(): String? = this as? String
      fun asBoolean(): Boolean? = this as? Boolean
      fun asInteger(): Integer? = this as? Integer
      fun asRange(): Range? = this as? Range
      fun asAttachment(): Attachment? = this as? Attachment

      companion object {
        /**
         * Accepts one nullable argument per variant and returns the first non-null one, in
         * parameter order. With none set it returns null, while Property.value is non-nullable, so
         * that null has to be handled before a Property is constructed.
         */
        internal fun from(
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
        ): Device.Property.Value? =
          when {
            // Precedence example: if valueQuantity and valueString are both set, the result is
            // Quantity and the String is dropped; if only valueAttachment is set, the last branch
            // gives Attachment.
            valueQuantity != null -> Quantity(valueQuantity)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueString != null -> String(valueString)
            valueBoolean != null -> Boolean(valueBoolean)
            valueInteger != null -> Integer(valueInteger)
            valueRange != null -> Range(valueRange)
            valueAttachment != null -> Attachment(valueAttachment)
            else -> null
          }
      }
    }
  }

  // Seven entry types with lower-case hyphenated codes; for example, Self_Reported has the code
  // self-reported.
  enum class UDIEntryType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Barcode("barcode", "http://hl7.org/fhir/udi-entry-type", "Barcode"),
    Rfid("rfid", "http://hl7.org/fhir/udi-entry-type", "RFID"),
    Manual("manual", "http://hl7.org/fhir/udi-entry-type", "Manual"),
    Card("card", "http://hl7.org/fhir/udi-entry-type", "Card"),
    Self_Reported("self-reported", "http://hl7.org/fhir/udi-entry-type", "Self Reported"),
    Electronic_Transmission("electronic-transmission", "http://hl7.org/fhir/udi-entry-type", "Electronic Transmission"),
    Unknown("unknown", "http://hl7.org/fhir/udi-entry-type", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear exact match over the seven entries. "RFID" throws IllegalArgumentException because
       * the code is "rfid" and only the display text is upper case.
       */
      fun fromCode(code: kotlin.String): UDIEntryType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum UDIEntryType")
    }
  }

  // deviceIdentifier and issuer are required. carrierAIDC is a Base64Binary, carrierHRF a String,
  // and entryType takes a UDIEntryType enumeration, all optional.
  @Serializable(with = DeviceUdiCarrierSerializer::class)
  data class UdiCarrier(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val deviceIdentifier: String,
    val issuer: Uri,
    val jurisdiction: Uri? = null,
    val carrierAIDC: Base64Binary? = null,
    val carrierHRF: String? = null,
    val entryType: Enumeration<Device.UDIEntryType>? = null,
  ) : BackboneElement()

  // value is required but declared last, so a positional call must pass every earlier parameter
  // first; named arguments avoid that.
  @Serializable(with = DeviceVersionSerializer::class)
  data class Version(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val component: Identifier? = null,
    val installDate: DateTime? = null,
    val value: String,
  ) : BackboneElement()
}
