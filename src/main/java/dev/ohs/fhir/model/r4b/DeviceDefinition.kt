/*
 * Holds a device-definition resource as an immutable data class, along with its nested backbone
 * elements, a two-way manufacturer choice and a name-type code list. Each data class turns into a
 * mutable Builder through toBuilder: nested values become their own builders, and each list
 * becomes a new MutableList of builders. Builder.build reverses this by calling build on every
 * child and mapping each list in order. Elements with no default become Builder constructor
 * parameters, so a builder cannot exist without them. Values that have no builder type, namely the
 * manufacturer choice and Enumeration values, pass through as the same instances. Serialization
 * goes to the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionCapabilitySerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionDeviceNameSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionManufacturerSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionMaterialSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionSpecializationSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceDefinitionUdiDeviceIdentifierSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An instance of a medical-related component of a medical device. */
@SerialName("DeviceDefinition")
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
  val identifier: List<Identifier> = emptyList(),
  val udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier> = emptyList(),
  val manufacturer: DeviceDefinition.Manufacturer? = null,
  val deviceName: List<DeviceDefinition.DeviceName> = emptyList(),
  val modelNumber: dev.ohs.fhir.model.r4b.String? = null,
  val type: CodeableConcept? = null,
  val specialization: List<DeviceDefinition.Specialization> = emptyList(),
  val version: List<dev.ohs.fhir.model.r4b.String> = emptyList(),
  val safety: List<CodeableConcept> = emptyList(),
  val shelfLifeStorage: List<ProductShelfLife> = emptyList(),
  val physicalCharacteristics: ProdCharacteristic? = null,
  val languageCode: List<CodeableConcept> = emptyList(),
  val capability: List<DeviceDefinition.Capability> = emptyList(),
  val property: List<DeviceDefinition.Property> = emptyList(),
  val owner: dev.ohs.fhir.model.r4b.Reference? = null,
  val contact: List<ContactPoint> = emptyList(),
  val url: Uri? = null,
  val onlineInformation: Uri? = null,
  val note: List<Annotation> = emptyList(),
  val quantity: Quantity? = null,
  val parentDevice: dev.ohs.fhir.model.r4b.Reference? = null,
  val material: List<DeviceDefinition.Material> = emptyList(),
) : DomainResource() {
  // Builds a Builder that mirrors this resource. Each nullable element goes through ?.toBuilder(),
  // so null stays null. Each list is mapped element by element into a new MutableList, so adding
  // to or removing from the builder's lists leaves this instance's lists unchanged. Calling
  // toBuilder().build() yields a resource made from the same element values, with every list in
  // the same order.
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained Resource is turned into a Resource.Builder through its own toBuilder, so the
    // list keeps whatever builder each element returns.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.udiDeviceIdentifier = udiDeviceIdentifier.map { it.toBuilder() }.toMutableList()
    // Manufacturer has no builder type, so this value is shared. The resource and its builder hold
    // the same Manufacturer instance, and build hands it on to the new resource unchanged.
    b.manufacturer = manufacturer
    b.deviceName = deviceName.map { it.toBuilder() }.toMutableList()
    b.modelNumber = modelNumber?.toBuilder()
    b.type = type?.toBuilder()
    b.specialization = specialization.map { it.toBuilder() }.toMutableList()
    // version holds the package's String wrapper, not kotlin.String, so each entry goes through
    // its own toBuilder like any other element.
    b.version = version.map { it.toBuilder() }.toMutableList()
    b.safety = safety.map { it.toBuilder() }.toMutableList()
    b.shelfLifeStorage = shelfLifeStorage.map { it.toBuilder() }.toMutableList()
    b.physicalCharacteristics = physicalCharacteristics?.toBuilder()
    b.languageCode = languageCode.map { it.toBuilder() }.toMutableList()
    b.capability = capability.map { it.toBuilder() }.toMutableList()
    b.property = property.map { it.toBuilder() }.toMutableList()
    b.owner = owner?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.onlineInformation = onlineInformation?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.quantity = quantity?.toBuilder()
    b.parentDevice = parentDevice?.toBuilder()
    b.material = material.map { it.toBuilder() }.toMutableList()
  }

  // Every field here is nullable or starts as an empty list, because no element of
  // DeviceDefinition lacks a default. A Builder can therefore start empty, be filled in any order
  // and still build. The fields are open, so subclasses may override them.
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
    open var udiDeviceIdentifier: MutableList<DeviceDefinition.UdiDeviceIdentifier.Builder> = mutableListOf()
    /**
     * Holds the finished choice value rather than a builder. Set it to a Manufacturer.String or
     * Manufacturer.Reference directly, or through Manufacturer.from.
     */
    open var manufacturer: DeviceDefinition.Manufacturer? = null
    open var deviceName: MutableList<DeviceDefinition.DeviceName.Builder> = mutableListOf()
    open var modelNumber: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var type: CodeableConcept.Builder? = null
    open var specialization: MutableList<DeviceDefinition.Specialization.Builder> = mutableListOf()
    open var version: MutableList<dev.ohs.fhir.model.r4b.String.Builder> = mutableListOf()
    open var safety: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var shelfLifeStorage: MutableList<ProductShelfLife.Builder> = mutableListOf()
    open var physicalCharacteristics: ProdCharacteristic.Builder? = null
    open var languageCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var capability: MutableList<DeviceDefinition.Capability.Builder> = mutableListOf()
    open var property: MutableList<DeviceDefinition.Property.Builder> = mutableListOf()
    open var owner: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var onlineInformation: Uri.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var quantity: Quantity.Builder? = null
    open var parentDevice: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var material: MutableList<DeviceDefinition.Material.Builder> = mutableListOf()

    /**
     * Creates a new DeviceDefinition from the builder's current state. Each nullable builder is
     * built only when non-null. Each list is mapped in order, so an empty list gives an empty
     * list. The builder's own fields are read but not cleared or reassigned here.
     */
    override fun build(): DeviceDefinition = DeviceDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      udiDeviceIdentifier = udiDeviceIdentifier.map { it.build() },
      manufacturer = manufacturer,
      deviceName = deviceName.map { it.build() },
      modelNumber = modelNumber?.build(),
      type = type?.build(),
      specialization = specialization.map { it.build() },
      version = version.map { it.build() },
      safety = safety.map { it.build() },
      shelfLifeStorage = shelfLifeStorage.map { it.build() },
      physicalCharacteristics = physicalCharacteristics?.build(),
      languageCode = languageCode.map { it.build() },
      capability = capability.map { it.build() },
      property = property.map { it.build() },
      owner = owner?.build(),
      contact = contact.map { it.build() },
      url = url?.build(),
      onlineInformation = onlineInformation?.build(),
      note = note.map { it.build() },
      quantity = quantity?.build(),
      parentDevice = parentDevice?.build(),
      material = material.map { it.build() },
    )
  }

  // A capability pairs a required type concept with any number of description concepts. Because
  // type has no default, toBuilder must convert it first and pass it to the Builder constructor,
  // and build calls type.build() without a null check.
  @Serializable(with = DeviceDefinitionCapabilitySerializer::class)
  data class Capability(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val description: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Only the required type goes into the constructor. The optional fields are copied afterwards
     * inside also, and each list becomes a new MutableList of builders.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description.map { it.toBuilder() }.toMutableList()
    }

    /**
     * type is a constructor argument because a Capability cannot be built without it. id starts
     * null and the three lists start empty.
     */
    open class Builder(
      open var type: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: MutableList<CodeableConcept.Builder> = mutableListOf()

      open fun build(): DeviceDefinition.Capability = DeviceDefinition.Capability(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        description = description.map { it.build() },
      )
    }
  }

  // A device name needs both a name string and a DeviceNameType, so both are Builder constructor
  // arguments. name is rebuilt through its builder, while type is an Enumeration and is handed
  // over as the same instance.
  @Serializable(with = DeviceDefinitionDeviceNameSerializer::class)
  data class DeviceName(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: dev.ohs.fhir.model.r4b.String,
    val type: Enumeration<DeviceDefinition.DeviceNameType>,
  ) : BackboneElement() {
    /**
     * name is converted with toBuilder, but type goes into the new builder unchanged because
     * Enumeration has no builder here.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder(), type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var name: dev.ohs.fhir.model.r4b.String.Builder,
      open var type: Enumeration<DeviceDefinition.DeviceNameType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): DeviceDefinition.DeviceName = DeviceDefinition.DeviceName(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        type = type,
      )
    }
  }

  // Constants of the device name type code system; each carries its code, system URI and display
  // text. toString returns the code, so interpolating User_Friendly_Name into a string gives
  // "user-friendly-name", not the constant name.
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
       * Maps a code to its constant by exact, case-sensitive match: "model-name" gives Model_Name,
       * while "Model-Name" throws IllegalArgumentException with the rejected code in the message.
       * The when does not read the code fields of the constants, so a new constant needs its own
       * arm here too.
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

  // A sealed choice for the manufacturer: it is either the package's String wrapper or a
  // Reference, each held in its own small data class. Serialization of the choice goes to the
  // manufacturer serializer named above.
  @Serializable(with = DeviceDefinitionManufacturerSerializer::class)
  sealed interface Manufacturer {
    /**
     * Both helpers are safe casts that return null instead of throwing. For a Manufacturer.String,
     * asString returns the value itself and asReference returns null; for a Manufacturer.Reference
     * it is the other way round.
     */
    fun asString(): DeviceDefinition.Manufacturer.String? = this as? DeviceDefinition.Manufacturer.String
    fun asReference(): DeviceDefinition.Manufacturer.Reference? = this as? DeviceDefinition.Manufacturer.Reference

    /**
     * Inside Manufacturer, the bare names String and Reference mean these nested classes, so the
     * wrapped model types are written with the full package name.
     */
    data class String(val value: dev.ohs.fhir.model.r4b.String) : DeviceDefinition.Manufacturer
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : DeviceDefinition.Manufacturer

    companion object {
      /**
       * Builds the choice from two nullable candidates, checked in order. A non-null string wins
       * even when a reference is also given, so from(s, r) with both set returns
       * Manufacturer.String(s) and drops r. The reference is used only when the string is null.
       * Both null returns null rather than throwing.
       */
      fun from(
        manufacturerString: dev.ohs.fhir.model.r4b.String?,
        manufacturerReference: dev.ohs.fhir.model.r4b.Reference?,
      ): DeviceDefinition.Manufacturer? = when {
        manufacturerString != null -> DeviceDefinition.Manufacturer.String(manufacturerString)
        manufacturerReference != null -> DeviceDefinition.Manufacturer.Reference(manufacturerReference)
        else -> null
      }
    }
  }

  // A material entry has a required substance concept, which goes into the Builder constructor,
  // and two optional flags, alternate and allergenicIndicator, which stay null unless set.
  @Serializable(with = DeviceDefinitionMaterialSerializer::class)
  data class Material(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val substance: CodeableConcept,
    val alternate: Boolean? = null,
    val allergenicIndicator: Boolean? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(substance.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // This Boolean type has its own toBuilder and Builder, so each flag passes through a builder
      // like the other elements, and a null flag stays null.
      b.alternate = alternate?.toBuilder()
      b.allergenicIndicator = allergenicIndicator?.toBuilder()
    }

    open class Builder(
      open var substance: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var alternate: Boolean.Builder? = null
      open var allergenicIndicator: Boolean.Builder? = null

      open fun build(): DeviceDefinition.Material = DeviceDefinition.Material(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        substance = substance.build(),
        alternate = alternate?.build(),
        allergenicIndicator = allergenicIndicator?.build(),
      )
    }
  }

  // A property has a required type concept and two independent value lists, quantities and codes.
  // Both lists may be filled at the same time, and either may be empty.
  @Serializable(with = DeviceDefinitionPropertySerializer::class)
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

      open fun build(): DeviceDefinition.Property = DeviceDefinition.Property(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        valueQuantity = valueQuantity.map { it.build() },
        valueCode = valueCode.map { it.build() },
      )
    }
  }

  // A specialization has a required systemType string and an optional version. The Builder needs
  // systemType at construction, and version stays null unless set.
  @Serializable(with = DeviceDefinitionSpecializationSerializer::class)
  data class Specialization(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val systemType: dev.ohs.fhir.model.r4b.String,
    val version: dev.ohs.fhir.model.r4b.String? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(systemType.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // version is optional, so ?.toBuilder() keeps a missing version as null in the builder.
      b.version = version?.toBuilder()
    }

    open class Builder(
      open var systemType: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var version: dev.ohs.fhir.model.r4b.String.Builder? = null

      open fun build(): DeviceDefinition.Specialization = DeviceDefinition.Specialization(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        systemType = systemType.build(),
        version = version?.build(),
      )
    }
  }

  // deviceIdentifier, issuer and jurisdiction all lack defaults. toBuilder therefore converts all
  // three and passes them to the Builder constructor, and build calls build on each without a null
  // check.
  @Serializable(with = DeviceDefinitionUdiDeviceIdentifierSerializer::class)
  data class UdiDeviceIdentifier(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val deviceIdentifier: dev.ohs.fhir.model.r4b.String,
    val issuer: Uri,
    val jurisdiction: Uri,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(deviceIdentifier.toBuilder(), issuer.toBuilder(), jurisdiction.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * The constructor order is deviceIdentifier, issuer, jurisdiction. issuer and jurisdiction are
     * both Uri.Builder, so passing them in swapped order still compiles and silently exchanges the
     * two values.
     */
    open class Builder(
      open var deviceIdentifier: dev.ohs.fhir.model.r4b.String.Builder,
      open var issuer: Uri.Builder,
      open var jurisdiction: Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): DeviceDefinition.UdiDeviceIdentifier = DeviceDefinition.UdiDeviceIdentifier(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        deviceIdentifier = deviceIdentifier.build(),
        issuer = issuer.build(),
        jurisdiction = jurisdiction.build(),
      )
    }
  }
}
