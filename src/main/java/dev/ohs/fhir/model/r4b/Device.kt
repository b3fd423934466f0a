/*
 * Models a healthcare device as an immutable resource with a mutable Builder, plus nested name,
 * property, specialization, UDI carrier and version parts, each pairing toBuilder with build.
 * Code-mapped enums cover name type, status and UDI entry type. toBuilder walks every field,
 * turning nested values into builders and lists into new mutable lists of builders, and build
 * reverses the walk into a fresh instance. Enumeration fields are carried across by reference.
 * Every top-level field is optional, so the top-level Builder takes no arguments, while nested
 * parts with required fields demand those fields in their Builder constructors.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DeviceDeviceNameSerializer
import dev.ohs.fhir.model.r4b.serializers.DevicePropertySerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceSpecializationSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceUdiCarrierSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceVersionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Item used in healthcare. */
@SerialName("Device")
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
  val definition: Reference? = null,
  val udiCarrier: List<Device.UdiCarrier> = emptyList(),
  val status: Enumeration<Device.FHIRDeviceStatus>? = null,
  val statusReason: List<CodeableConcept> = emptyList(),
  val distinctIdentifier: String? = null,
  val manufacturer: String? = null,
  val manufactureDate: DateTime? = null,
  val expirationDate: DateTime? = null,
  val lotNumber: String? = null,
  val serialNumber: String? = null,
  val deviceName: List<Device.DeviceName> = emptyList(),
  val modelNumber: String? = null,
  val partNumber: String? = null,
  val type: CodeableConcept? = null,
  val specialization: List<Device.Specialization> = emptyList(),
  val version: List<Device.Version> = emptyList(),
  val property: List<Device.Property> = emptyList(),
  val patient: Reference? = null,
  val owner: Reference? = null,
  val contact: List<ContactPoint> = emptyList(),
  val location: Reference? = null,
  val url: Uri? = null,
  val note: List<Annotation> = emptyList(),
  val safety: List<CodeableConcept> = emptyList(),
  val parent: Reference? = null,
) : DomainResource() {
  // Creates an empty builder, then copies every field; an absent optional field stays null and
  // each list becomes a new mutable list. For example, a device with 2 notes and no owner gives a
  // builder with 2 note builders and a null owner, and build then returns 2 notes and no owner.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // modifierExtension is copied as its own list of builders, separate from extension; the two
    // lists are kept apart throughout.
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.definition = definition?.toBuilder()
    b.udiCarrier = udiCarrier.map { it.toBuilder() }.toMutableList()
    // status is an Enumeration with no builder, so the same object is shared between the device
    // and the builder.
    b.status = status
    b.statusReason = statusReason.map { it.toBuilder() }.toMutableList()
    b.distinctIdentifier = distinctIdentifier?.toBuilder()
    b.manufacturer = manufacturer?.toBuilder()
    b.manufactureDate = manufactureDate?.toBuilder()
    b.expirationDate = expirationDate?.toBuilder()
    b.lotNumber = lotNumber?.toBuilder()
    b.serialNumber = serialNumber?.toBuilder()
    b.deviceName = deviceName.map { it.toBuilder() }.toMutableList()
    b.modelNumber = modelNumber?.toBuilder()
    b.partNumber = partNumber?.toBuilder()
    b.type = type?.toBuilder()
    b.specialization = specialization.map { it.toBuilder() }.toMutableList()
    b.version = version.map { it.toBuilder() }.toMutableList()
    b.property = property.map { it.toBuilder() }.toMutableList()
    b.patient = patient?.toBuilder()
    b.owner = owner?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.location = location?.toBuilder()
    b.url = url?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.safety = safety.map { it.toBuilder() }.toMutableList()
    b.parent = parent?.toBuilder()
  }

  // Declared with an empty parameter list because Device has no required field, so
  // Builder().build() yields a device whose fields are all null or empty.
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var definition: Reference.Builder? = null
    open var udiCarrier: MutableList<Device.UdiCarrier.Builder> = mutableListOf()
    open var status: Enumeration<Device.FHIRDeviceStatus>? = null
    open var statusReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * distinctIdentifier, manufacturer, lotNumber, serialNumber, modelNumber and partNumber use
     * the model String builder, not kotlin.String.
     */
    open var distinctIdentifier: String.Builder? = null
    open var manufacturer: String.Builder? = null
    open var manufactureDate: DateTime.Builder? = null
    open var expirationDate: DateTime.Builder? = null
    open var lotNumber: String.Builder? = null
    open var serialNumber: String.Builder? = null
    open var deviceName: MutableList<Device.DeviceName.Builder> = mutableListOf()
    open var modelNumber: String.Builder? = null
    open var partNumber: String.Builder? = null
    open var type: CodeableConcept.Builder? = null
    open var specialization: MutableList<Device.Specialization.Builder> = mutableListOf()
    open var version: MutableList<Device.Version.Builder> = mutableListOf()
    open var property: MutableList<Device.Property.Builder> = mutableListOf()
    open var patient: Reference.Builder? = null
    open var owner: Reference.Builder? = null
    open var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    open var location: Reference.Builder? = null
    open var url: Uri.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var safety: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var parent: Reference.Builder? = null

    /**
     * Builds each nested builder at call time and keeps list order. Because every list here is
     * produced fresh by map, later changes to the builder's lists do not alter the lists of a
     * device already built.
     */
    override fun build(): Device = Device(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      definition = definition?.build(),
      udiCarrier = udiCarrier.map { it.build() },
      status = status,
      statusReason = statusReason.map { it.build() },
      distinctIdentifier = distinctIdentifier?.build(),
      manufacturer = manufacturer?.build(),
      manufactureDate = manufactureDate?.build(),
      expirationDate = expirationDate?.build(),
      lotNumber = lotNumber?.build(),
      serialNumber = serialNumber?.build(),
      deviceName = deviceName.map { it.build() },
      modelNumber = modelNumber?.build(),
      partNumber = partNumber?.build(),
      type = type?.build(),
      specialization = specialization.map { it.build() },
      version = version.map { it.build() },
      property = property.map { it.build() },
      patient = patient?.build(),
      owner = owner?.build(),
      contact = contact.map { it.build() },
      location = location?.build(),
      url = url?.build(),
      note = note.map { it.build() },
      safety = safety.map { it.build() },
      parent = parent?.build(),
    )
  }

  // name and type are both required. toBuilder therefore hands name as a builder and type as-is to
  // the Builder constructor, then copies id and both extension lists.
  @Serializable(with = DeviceDeviceNameSerializer::class)
  data class DeviceName(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val type: Enumeration<Device.DeviceNameType>,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(name.toBuilder(), type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var name: String.Builder,
      open var type: Enumeration<Device.DeviceNameType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * name.build() is called without a null check because name is non-null by type, while type
       * is passed through unchanged.
       */
      open fun build(): Device.DeviceName = Device.DeviceName(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        type = type,
      )
    }
  }

  // Holds six name kinds, each with a code, code system and display text. toString gives the
  // hyphenated code, so Udi_Label_Name prints as udi-label-name, and fromCode maps that back.
  enum class DeviceNameType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Udi_Label_Name("udi-label-name", "http://hl7.org/fhir/device-nametype", "UDI Label name"),
    User_Friendly_Name("user-friendly-name", "http://hl7.org/fhir/device-nametype", "User Friendly name"),
    Patient_Reported_Name("patient-reported-name", "http://hl7.org/fhir/device-nametype", "Patient Reported name"),
    Manufacturer_Name("manufacturer-name", "http://hl7.org/fhir/device-nametype", "Manufacturer name"),
    Model_Name("model-name", "http://hl7.org/fhir/device-nametype", "Model name"),
    Other("other", "http://hl7.org/fhir/device-nametype", "other"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches codes exactly. The display text "UDI Label name" or an uppercase code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceNameType =
        when (code) {
          "udi-label-name" -> Udi_Label_Name
          "user-friendly-name" -> User_Friendly_Name
          "patient-reported-name" -> Patient_Reported_Name
          "manufacturer-name" -> Manufacturer_Name
          "model-name" -> Model_Name
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceNameType")
        }
    }
  }

  // Device status codes. Unknown here and Unknown in UDIEntryType share the code unknown but are
  // distinct constants with different code systems.
  enum class FHIRDeviceStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/device-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/device-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/device-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/device-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the four listed codes; any other string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FHIRDeviceStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum FHIRDeviceStatus")
        }
    }
  }

  // type is required. valueQuantity and valueCode are separate lists that may both be filled or
  // both be empty, since nothing here checks them against each other.
  @Serializable(with = DevicePropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val valueQuantity: List<Quantity> = emptyList(),
    val valueCode: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.valueQuantity = valueQuantity.map { it.toBuilder() }.toMutableList()
      b.valueCode = valueCode.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var type: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var valueQuantity: MutableList<Quantity.Builder> = mutableListOf()
      open var valueCode: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Builds type from its builder and each quantity and code in list order, so two quantity
       * builders give a two-element valueQuantity.
       */
      open fun build(): Device.Property = Device.Property(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        valueQuantity = valueQuantity.map { it.build() },
        valueCode = valueCode.map { it.build() },
      )
    }
  }

  // systemType is required and goes into the Builder constructor; version is an optional model
  // String converted only when present.
  @Serializable(with = DeviceSpecializationSerializer::class)
  data class Specialization(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val systemType: CodeableConcept,
    val version: String? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(systemType.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.version = version?.toBuilder()
    }

    open class Builder(
      open var systemType: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var version: String.Builder? = null

      open fun build(): Device.Specialization = Device.Specialization(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        systemType = systemType.build(),
        version = version?.build(),
      )
    }
  }

  // Holds six entry types. toString returns the code, so fromCode(Self_Reported.toString())
  // returns Self_Reported.
  enum class UDIEntryType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Barcode("barcode", "http://hl7.org/fhir/udi-entry-type", "Barcode"),
    Rfid("rfid", "http://hl7.org/fhir/udi-entry-type", "RFID"),
    Manual("manual", "http://hl7.org/fhir/udi-entry-type", "Manual"),
    Card("card", "http://hl7.org/fhir/udi-entry-type", "Card"),
    Self_Reported("self-reported", "http://hl7.org/fhir/udi-entry-type", "Self Reported"),
    Unknown("unknown", "http://hl7.org/fhir/udi-entry-type", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches lowercase codes only: "rfid" gives Rfid, but its display text "RFID" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): UDIEntryType =
        when (code) {
          "barcode" -> Barcode
          "rfid" -> Rfid
          "manual" -> Manual
          "card" -> Card
          "self-reported" -> Self_Reported
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum UDIEntryType")
        }
    }
  }

  // Every field is optional, so the Builder takes no arguments. carrierAIDC is a Base64Binary and
  // carrierHRF a model String, and both are converted through their own builders only when
  // non-null.
  @Serializable(with = DeviceUdiCarrierSerializer::class)
  data class UdiCarrier(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val deviceIdentifier: String? = null,
    val issuer: Uri? = null,
    val jurisdiction: Uri? = null,
    val carrierAIDC: Base64Binary? = null,
    val carrierHRF: String? = null,
    val entryType: Enumeration<Device.UDIEntryType>? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.deviceIdentifier = deviceIdentifier?.toBuilder()
      b.issuer = issuer?.toBuilder()
      b.jurisdiction = jurisdiction?.toBuilder()
      b.carrierAIDC = carrierAIDC?.toBuilder()
      b.carrierHRF = carrierHRF?.toBuilder()
      // entryType is an Enumeration with no builder, so it is shared by reference.
      b.entryType = entryType
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var deviceIdentifier: String.Builder? = null
      open var issuer: Uri.Builder? = null
      open var jurisdiction: Uri.Builder? = null
      open var carrierAIDC: Base64Binary.Builder? = null
      open var carrierHRF: String.Builder? = null
      open var entryType: Enumeration<Device.UDIEntryType>? = null

      /**
       * Optional builders are built only when set. A builder with only entryType set gives a
       * carrier with that entry type and every other field null or empty.
       */
      open fun build(): Device.UdiCarrier = Device.UdiCarrier(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        deviceIdentifier = deviceIdentifier?.build(),
        issuer = issuer?.build(),
        jurisdiction = jurisdiction?.build(),
        carrierAIDC = carrierAIDC?.build(),
        carrierHRF = carrierHRF?.build(),
        entryType = entryType,
      )
    }
  }

  // value is required and becomes the Builder's constructor argument, while type and component
  // stay optional.
  @Serializable(with = DeviceVersionSerializer::class)
  data class Version(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val component: Identifier? = null,
    val value: String,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(value.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.component = component?.toBuilder()
    }

    open class Builder(
      open var value: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var component: Identifier.Builder? = null

      /**
       * A builder with only value set builds a version with null type and component and empty
       * extension lists.
       */
      open fun build(): Device.Version = Device.Version(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        component = component?.build(),
        value = value.build(),
      )
    }
  }
}
