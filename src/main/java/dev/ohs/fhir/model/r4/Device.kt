/*
 * Represents a FHIR R4 Device resource as an immutable data class. It has five nested backbone
 * elements, for UDI carriers, names, specializations, versions and properties, and three coded
 * enums, for name type, status and UDI entry type. Each data class has a mutable Builder:
 * toBuilder turns every nested value into its builder and every list into a new mutable list of
 * builders, and build reverses this field by field. Device itself has no required field, so its
 * Builder takes no arguments, while nested elements with required fields take those as builder
 * constructor parameters. Fields typed String are this package's String element.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DeviceDeviceNameSerializer
import dev.ohs.fhir.model.r4.serializers.DevicePropertySerializer
import dev.ohs.fhir.model.r4.serializers.DeviceSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceSpecializationSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceUdiCarrierSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceVersionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A type of a manufactured item that is used in the provision of healthcare without being substantially changed through that activity. The device may be a medical or non-medical device.
 */
@Serializable(with = DeviceSerializer::class)
@SerialName("Device")
public data class Device(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val definition: Reference? = null,
  public val udiCarrier: List<Device.UdiCarrier> = emptyList(),
  public val status: Enumeration<Device.FHIRDeviceStatus>? = null,
  public val statusReason: List<CodeableConcept> = emptyList(),
  public val distinctIdentifier: String? = null,
  public val manufacturer: String? = null,
  public val manufactureDate: DateTime? = null,
  public val expirationDate: DateTime? = null,
  public val lotNumber: String? = null,
  public val serialNumber: String? = null,
  public val deviceName: List<Device.DeviceName> = emptyList(),
  public val modelNumber: String? = null,
  public val partNumber: String? = null,
  public val type: CodeableConcept? = null,
  public val specialization: List<Device.Specialization> = emptyList(),
  public val version: List<Device.Version> = emptyList(),
  public val property: List<Device.Property> = emptyList(),
  public val patient: Reference? = null,
  public val owner: Reference? = null,
  public val contact: List<ContactPoint> = emptyList(),
  public val location: Reference? = null,
  public val url: Uri? = null,
  public val note: List<Annotation> = emptyList(),
  public val safety: List<CodeableConcept> = emptyList(),
  public val parent: Reference? = null,
) : DomainResource() {
  // One unique device identifier carrier. Every field is optional, including both the AIDC and HRF
  // forms, so nothing here requires either carrier form to be present.
  @Serializable(with = DeviceUdiCarrierSerializer::class)
  public data class UdiCarrier(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val deviceIdentifier: String? = null,
    public val issuer: Uri? = null,
    public val jurisdiction: Uri? = null,
    public val carrierAIDC: Base64Binary? = null,
    public val carrierHRF: String? = null,
    public val entryType: Enumeration<Device.UDIEntryType>? = null,
  ) : BackboneElement() {
    /**
     * Each optional element becomes its own builder or stays null. entryType is copied as the same
     * Enumeration object because the builder holds that type directly.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@UdiCarrier.id
        extension = this@UdiCarrier.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@UdiCarrier.modifierExtension.map { it.toBuilder() }.toMutableList()
        deviceIdentifier = this@UdiCarrier.deviceIdentifier?.toBuilder()
        issuer = this@UdiCarrier.issuer?.toBuilder()
        jurisdiction = this@UdiCarrier.jurisdiction?.toBuilder()
        carrierAIDC = this@UdiCarrier.carrierAIDC?.toBuilder()
        carrierHRF = this@UdiCarrier.carrierHRF?.toBuilder()
        entryType = this@UdiCarrier.entryType
      }

    /**
     * Starts with every field null or empty, so Builder().build() yields an UdiCarrier with no
     * content.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var deviceIdentifier: String.Builder? = null

      public var issuer: Uri.Builder? = null

      public var jurisdiction: Uri.Builder? = null

      /**
       * The machine-readable carrier is held as a Base64Binary element builder, separate from the
       * String-typed carrierHRF.
       */
      public var carrierAIDC: Base64Binary.Builder? = null

      public var carrierHRF: String.Builder? = null

      public var entryType: Enumeration<Device.UDIEntryType>? = null

      /**
       * Builds each element builder that is set; unset ones stay null, and the extension lists are
       * built in order.
       */
      public fun build(): Device.UdiCarrier =
        Device.UdiCarrier(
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

  // A name for the device together with the kind of name it is. Both name and type are non-null
  // with no default, so the Builder demands both at construction.
  @Serializable(with = DeviceDeviceNameSerializer::class)
  public data class DeviceName(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String,
    public val type: Enumeration<Device.DeviceNameType>,
  ) : BackboneElement() {
    /**
     * name is converted to a builder and type is passed unchanged into the Builder constructor;
     * after that only id and the extensions remain to copy.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder(), type).apply {
        id = this@DeviceName.id
        extension = this@DeviceName.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@DeviceName.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Both required values are constructor parameters and also vars, so they can be replaced later
     * but never left unset.
     */
    public class Builder(
      public var name: String.Builder,
      public var type: Enumeration<Device.DeviceNameType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * name.build() always runs; type is an Enumeration and is used as it is.
       */
      public fun build(): Device.DeviceName =
        Device.DeviceName(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          type = type,
        )
    }
  }

  // A standard the device conforms to. systemType is required, while version is an optional String
  // element.
  @Serializable(with = DeviceSpecializationSerializer::class)
  public data class Specialization(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val systemType: CodeableConcept,
    public val version: String? = null,
  ) : BackboneElement() {
    /**
     * systemType goes to the constructor because the Builder requires it; version becomes a
     * builder only when present.
     */
    public fun toBuilder(): Builder =
      Builder(systemType.toBuilder()).apply {
        id = this@Specialization.id
        extension = this@Specialization.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Specialization.modifierExtension.map { it.toBuilder() }.toMutableList()
        version = this@Specialization.version?.toBuilder()
      }

    /**
     * Mutable counterpart of Specialization; systemType is fixed at construction but can be
     * reassigned.
     */
    public class Builder(
      public var systemType: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var version: String.Builder? = null

      /**
       * Builds the required systemType and the optional version; a null version builder leaves
       * version null.
       */
      public fun build(): Device.Specialization =
        Device.Specialization(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          systemType = systemType.build(),
          version = version?.build(),
        )
    }
  }

  // A version of the device or of one of its components. value is required while type and
  // component are optional, so value is the only Builder constructor parameter.
  @Serializable(with = DeviceVersionSerializer::class)
  public data class Version(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept? = null,
    public val component: Identifier? = null,
    public val `value`: String,
  ) : BackboneElement() {
    /**
     * value is the last parameter of the data class but is handed over first here, because Builder
     * needs it to be constructed. type and component then follow as optional builders.
     */
    public fun toBuilder(): Builder =
      Builder(`value`.toBuilder()).apply {
        id = this@Version.id
        extension = this@Version.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Version.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Version.type?.toBuilder()
        component = this@Version.component?.toBuilder()
      }

    public class Builder(
      public var `value`: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var component: Identifier.Builder? = null

      /**
       * Named arguments make the different parameter order of Builder and Version harmless; value
       * is always built.
       */
      public fun build(): Device.Version =
        Device.Version(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          component = component?.build(),
          `value` = `value`.build(),
        )
    }
  }

  // A configuration or setting of the device. type is required. valueQuantity and valueCode are
  // independent lists, and neither is checked against the other, so both may be empty or both may
  // be filled.
  @Serializable(with = DevicePropertySerializer::class)
  public data class Property(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept,
    public val valueQuantity: List<Quantity> = emptyList(),
    public val valueCode: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * type goes to the constructor; the two value lists are each mapped into new mutable lists of
     * builders in their original order.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@Property.id
        extension = this@Property.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Property.modifierExtension.map { it.toBuilder() }.toMutableList()
        valueQuantity = this@Property.valueQuantity.map { it.toBuilder() }.toMutableList()
        valueCode = this@Property.valueCode.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var type: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var valueQuantity: MutableList<Quantity.Builder> = mutableListOf()

      public var valueCode: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Builds type and both value lists; empty builder lists yield empty lists.
       */
      public fun build(): Device.Property =
        Device.Property(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          valueQuantity = valueQuantity.map { it.build() },
          valueCode = valueCode.map { it.build() },
        )
    }
  }

  // Kinds of device name. code is the hyphenated value written in the resource and display is the
  // human label. The two do not always share case: Other has the display other.
  public enum class DeviceNameType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    UdiLabelName("udi-label-name", "http://hl7.org/fhir/device-nametype", "UDI Label name"),
    UserFriendlyName("user-friendly-name", "http://hl7.org/fhir/device-nametype", "User Friendly name"),
    PatientReportedName("patient-reported-name", "http://hl7.org/fhir/device-nametype", "Patient Reported name"),
    ManufacturerName("manufacturer-name", "http://hl7.org/fhir/device-nametype", "Manufacturer name"),
    ModelName("model-name", "http://hl7.org/fhir/device-nametype", "Model name"),
    Other("other", "http://hl7.org/fhir/device-nametype", "other");

    /**
     * Returns the code, so PatientReportedName prints as patient-reported-name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the six codes. For example, model-name gives ModelName,
       * while Model-Name throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DeviceNameType =
        when (code) {
          "udi-label-name" -> UdiLabelName
          "user-friendly-name" -> UserFriendlyName
          "patient-reported-name" -> PatientReportedName
          "manufacturer-name" -> ManufacturerName
          "model-name" -> ModelName
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceNameType")
        }
    }
  }

  // Device status codes. This enum backs Device.status, which is nullable, so a Device may carry
  // no status at all.
  public enum class FHIRDeviceStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/device-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/device-status", "Inactive"),
    /**
     * The constant EnteredInError maps to the hyphenated code entered-in-error, which is why
     * lookups go through fromCode rather than valueOf.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/device-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/device-status", "Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches one of the four codes exactly; anything else throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): FHIRDeviceStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum FHIRDeviceStatus")
        }
    }
  }

  // How the UDI was captured. The codes are lowercase, while the displays may differ in form, as
  // with Rfid, whose display is RFID.
  public enum class UDIEntryType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Barcode("barcode", "http://hl7.org/fhir/udi-entry-type", "Barcode"),
    Rfid("rfid", "http://hl7.org/fhir/udi-entry-type", "RFID"),
    Manual("manual", "http://hl7.org/fhir/udi-entry-type", "Manual"),
    Card("card", "http://hl7.org/fhir/udi-entry-type", "Card"),
    SelfReported("self-reported", "http://hl7.org/fhir/udi-entry-type", "Self Reported"),
    Unknown("unknown", "http://hl7.org/fhir/udi-entry-type", "Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps the six lowercase codes to constants; self-reported gives SelfReported. An
       * unrecognised code throws IllegalArgumentException rather than falling back to Unknown.
       */
      public fun fromCode(code: kotlin.String): UDIEntryType =
        when (code) {
          "barcode" -> Barcode
          "rfid" -> Rfid
          "manual" -> Manual
          "card" -> Card
          "self-reported" -> SelfReported
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum UDIEntryType")
        }
    }
  }

  // Copies every field into a fresh Builder. Optional elements become builders or stay null, lists
  // become new mutable lists of builders, and status is copied as the same Enumeration because the
  // builder holds it directly. Changing the builder's lists leaves this Device's lists untouched.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Device.id
      meta = this@Device.meta?.toBuilder()
      implicitRules = this@Device.implicitRules?.toBuilder()
      language = this@Device.language?.toBuilder()
      text = this@Device.text?.toBuilder()
      contained = this@Device.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Device.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Device.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Device.identifier.map { it.toBuilder() }.toMutableList()
      definition = this@Device.definition?.toBuilder()
      udiCarrier = this@Device.udiCarrier.map { it.toBuilder() }.toMutableList()
      status = this@Device.status
      statusReason = this@Device.statusReason.map { it.toBuilder() }.toMutableList()
      distinctIdentifier = this@Device.distinctIdentifier?.toBuilder()
      manufacturer = this@Device.manufacturer?.toBuilder()
      // DateTime.toBuilder copies the id, turns the extensions into builders and keeps the
      // date-time value unchanged.
      manufactureDate = this@Device.manufactureDate?.toBuilder()
      expirationDate = this@Device.expirationDate?.toBuilder()
      lotNumber = this@Device.lotNumber?.toBuilder()
      serialNumber = this@Device.serialNumber?.toBuilder()
      deviceName = this@Device.deviceName.map { it.toBuilder() }.toMutableList()
      modelNumber = this@Device.modelNumber?.toBuilder()
      partNumber = this@Device.partNumber?.toBuilder()
      type = this@Device.type?.toBuilder()
      specialization = this@Device.specialization.map { it.toBuilder() }.toMutableList()
      version = this@Device.version.map { it.toBuilder() }.toMutableList()
      property = this@Device.property.map { it.toBuilder() }.toMutableList()
      patient = this@Device.patient?.toBuilder()
      owner = this@Device.owner?.toBuilder()
      contact = this@Device.contact.map { it.toBuilder() }.toMutableList()
      location = this@Device.location?.toBuilder()
      url = this@Device.url?.toBuilder()
      note = this@Device.note.map { it.toBuilder() }.toMutableList()
      safety = this@Device.safety.map { it.toBuilder() }.toMutableList()
      parent = this@Device.parent?.toBuilder()
    }

  // Mutable counterpart of Device that extends DomainResource.Builder. It has no required field,
  // so it is created empty and every field starts null or empty.
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var definition: Reference.Builder? = null

    public var udiCarrier: MutableList<Device.UdiCarrier.Builder> = mutableListOf()

    /**
     * Held as the Enumeration itself rather than a builder, and it may stay null.
     */
    public var status: Enumeration<Device.FHIRDeviceStatus>? = null

    public var statusReason: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var distinctIdentifier: String.Builder? = null

    public var manufacturer: String.Builder? = null

    /**
     * Builders for the package's DateTime element, whose build puts the id, the extensions and the
     * value back together.
     */
    public var manufactureDate: DateTime.Builder? = null

    public var expirationDate: DateTime.Builder? = null

    public var lotNumber: String.Builder? = null

    public var serialNumber: String.Builder? = null

    /**
     * Each DeviceName.Builder in this list already carries its required name and type.
     */
    public var deviceName: MutableList<Device.DeviceName.Builder> = mutableListOf()

    public var modelNumber: String.Builder? = null

    public var partNumber: String.Builder? = null

    public var type: CodeableConcept.Builder? = null

    public var specialization: MutableList<Device.Specialization.Builder> = mutableListOf()

    public var version: MutableList<Device.Version.Builder> = mutableListOf()

    public var property: MutableList<Device.Property.Builder> = mutableListOf()

    public var patient: Reference.Builder? = null

    public var owner: Reference.Builder? = null

    public var contact: MutableList<ContactPoint.Builder> = mutableListOf()

    public var location: Reference.Builder? = null

    public var url: Uri.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var safety: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var parent: Reference.Builder? = null

    /**
     * Builds each nested builder in field order and assembles the Device: null builders give null
     * fields and empty lists give empty lists. The builder keeps its state, so it can be edited
     * and built again.
     */
    public override fun build(): Device =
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
}
