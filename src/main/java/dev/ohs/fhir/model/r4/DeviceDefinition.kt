/*
 * Holds a device-definition resource as an immutable data class, with nested element classes, a
 * manufacturer choice type and a name-type enum. Editing goes one way and back. toBuilder turns
 * every nested value into its builder and copies each list into a fresh mutable list. Callers then
 * change the builder, and build turns each builder back into a value from the top down. Fields
 * that an element cannot lack are Builder constructor arguments, so such a builder cannot exist
 * without them. Serialization is handed to the serializer class named in each @Serializable
 * annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionCapabilitySerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionDeviceNameSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionManufacturerSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionMaterialSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionPropertySerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionSpecializationSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceDefinitionUdiDeviceIdentifierSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The characteristics, operational status and capabilities of a medical-related component of a medical device.
 */
@Serializable(with = DeviceDefinitionSerializer::class)
@SerialName("DeviceDefinition")
public data class DeviceDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier> = emptyList(),
  public val manufacturer: DeviceDefinition.Manufacturer? = null,
  public val deviceName: List<DeviceDefinition.DeviceName> = emptyList(),
  public val modelNumber: dev.ohs.fhir.model.r4.String? = null,
  public val type: CodeableConcept? = null,
  public val specialization: List<DeviceDefinition.Specialization> = emptyList(),
  public val version: List<dev.ohs.fhir.model.r4.String> = emptyList(),
  public val safety: List<CodeableConcept> = emptyList(),
  public val shelfLifeStorage: List<ProductShelfLife> = emptyList(),
  public val physicalCharacteristics: ProdCharacteristic? = null,
  public val languageCode: List<CodeableConcept> = emptyList(),
  public val capability: List<DeviceDefinition.Capability> = emptyList(),
  public val property: List<DeviceDefinition.Property> = emptyList(),
  public val owner: dev.ohs.fhir.model.r4.Reference? = null,
  public val contact: List<ContactPoint> = emptyList(),
  public val url: Uri? = null,
  public val onlineInformation: Uri? = null,
  public val note: List<Annotation> = emptyList(),
  public val quantity: Quantity? = null,
  public val parentDevice: dev.ohs.fhir.model.r4.Reference? = null,
  public val material: List<DeviceDefinition.Material> = emptyList(),
) : DomainResource() {
  // One device identifier entry. deviceIdentifier, issuer and jurisdiction have no defaults, so
  // every instance and every Builder must carry all three, while id and the two extension lists
  // are optional.
  @Serializable(with = DeviceDefinitionUdiDeviceIdentifierSerializer::class)
  public data class UdiDeviceIdentifier(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val deviceIdentifier: dev.ohs.fhir.model.r4.String,
    public val issuer: Uri,
    public val jurisdiction: Uri,
  ) : BackboneElement() {
    /**
     * Makes an editable copy. The three required values go in through the Builder constructor as
     * their own builders, and apply then fills in id. Each extension becomes a builder inside a
     * new mutable list, so adding to or removing from that list leaves this instance's lists
     * untouched.
     */
    public fun toBuilder(): Builder =
      Builder(deviceIdentifier.toBuilder(), issuer.toBuilder(), jurisdiction.toBuilder()).apply {
        id = this@UdiDeviceIdentifier.id
        extension = this@UdiDeviceIdentifier.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@UdiDeviceIdentifier.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Its vars can be reassigned at any time, and build does nothing beyond calling each nested
     * build, so the builder keeps no rule of its own between fields.
     */
    public class Builder(
      public var deviceIdentifier: dev.ohs.fhir.model.r4.String.Builder,
      public var issuer: Uri.Builder,
      public var jurisdiction: Uri.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds each held builder in turn. An empty extension list stays an empty list, never null,
       * so the result keeps the data class defaults.
       */
      public fun build(): DeviceDefinition.UdiDeviceIdentifier =
        DeviceDefinition.UdiDeviceIdentifier(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          deviceIdentifier = deviceIdentifier.build(),
          issuer = issuer.build(),
          jurisdiction = jurisdiction.build(),
        )
    }
  }

  // Pairs a required name with a required type code; the type is held as an Enumeration that wraps
  // DeviceNameType.
  @Serializable(with = DeviceDefinitionDeviceNameSerializer::class)
  public data class DeviceName(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: dev.ohs.fhir.model.r4.String,
    public val type: Enumeration<DeviceDefinition.DeviceNameType>,
  ) : BackboneElement() {
    /**
     * Only name and the extensions are turned into builders. type is passed to the Builder as the
     * same Enumeration object, because the Builder stores it in that form rather than as a
     * builder.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder(), type).apply {
        id = this@DeviceName.id
        extension = this@DeviceName.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@DeviceName.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var name: dev.ohs.fhir.model.r4.String.Builder,
      public var type: Enumeration<DeviceDefinition.DeviceNameType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * type goes into the new instance unchanged, so a builder made by toBuilder and then built
       * again shares that Enumeration object with the original.
       */
      public fun build(): DeviceDefinition.DeviceName =
        DeviceDefinition.DeviceName(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          type = type,
        )
    }
  }

  // A system-type entry. systemType is required; version is optional and defaults to null.
  @Serializable(with = DeviceDefinitionSpecializationSerializer::class)
  public data class Specialization(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val systemType: dev.ohs.fhir.model.r4.String,
    public val version: dev.ohs.fhir.model.r4.String? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder(systemType.toBuilder()).apply {
        id = this@Specialization.id
        extension = this@Specialization.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Specialization.modifierExtension.map { it.toBuilder() }.toMutableList()
        // A null version stays null here, and build maps a null builder back to null, so a round
        // trip through the builder keeps the field absent rather than empty.
        version = this@Specialization.version?.toBuilder()
      }

    public class Builder(
      public var systemType: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var version: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * systemType.build() always runs because the field is non-null, while version is built only
       * when it has been set.
       */
      public fun build(): DeviceDefinition.Specialization =
        DeviceDefinition.Specialization(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          systemType = systemType.build(),
          version = version?.build(),
        )
    }
  }

  // A capability entry whose type is required; description may hold any number of coded values,
  // including none.
  @Serializable(with = DeviceDefinitionCapabilitySerializer::class)
  public data class Capability(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept,
    public val description: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * type goes through the constructor as a builder; descriptions are copied into a fresh mutable
     * list of builders that can be edited on their own.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@Capability.id
        extension = this@Capability.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Capability.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Capability.description.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var type: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: MutableList<CodeableConcept.Builder> = mutableListOf()

      public fun build(): DeviceDefinition.Capability =
        DeviceDefinition.Capability(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          description = description.map { it.build() },
        )
    }
  }

  // A property entry with a required type. Quantity values and coded values are two independent
  // lists, and either, both or neither may be filled; the code puts no limit between them.
  @Serializable(with = DeviceDefinitionPropertySerializer::class)
  public data class Property(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept,
    public val valueQuantity: List<Quantity> = emptyList(),
    public val valueCode: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Both value lists are copied into new mutable lists, so clearing valueQuantity on the builder
     * does not touch valueCode or this instance.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@Property.id
        extension = this@Property.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Property.modifierExtension.map { it.toBuilder() }.toMutableList()
        valueQuantity = this@Property.valueQuantity.map { it.toBuilder() }.toMutableList()
        valueCode = this@Property.valueCode.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Only type is a constructor argument; both value lists start empty and are filled by the
     * caller.
     */
    public class Builder(
      public var type: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var valueQuantity: MutableList<Quantity.Builder> = mutableListOf()

      public var valueCode: MutableList<CodeableConcept.Builder> = mutableListOf()

      public fun build(): DeviceDefinition.Property =
        DeviceDefinition.Property(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          valueQuantity = valueQuantity.map { it.build() },
          valueCode = valueCode.map { it.build() },
        )
    }
  }

  // A material entry with a required substance and two optional flags that default to null.
  @Serializable(with = DeviceDefinitionMaterialSerializer::class)
  public data class Material(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val substance: CodeableConcept,
    public val alternate: Boolean? = null,
    public val allergenicIndicator: Boolean? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder(substance.toBuilder()).apply {
        id = this@Material.id
        extension = this@Material.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Material.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Each flag is turned into a builder only when present; a null flag stays null, so build
        // keeps it absent rather than giving it a value.
        alternate = this@Material.alternate?.toBuilder()
        allergenicIndicator = this@Material.allergenicIndicator?.toBuilder()
      }

    /**
     * substance is required at construction; the two flag builders start as null.
     */
    public class Builder(
      public var substance: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var alternate: Boolean.Builder? = null

      public var allergenicIndicator: Boolean.Builder? = null

      public fun build(): DeviceDefinition.Material =
        DeviceDefinition.Material(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          substance = substance.build(),
          alternate = alternate?.build(),
          allergenicIndicator = allergenicIndicator?.build(),
        )
    }
  }

  // A choice that holds either a text manufacturer or a reference, but never both. Inside this
  // interface the nested names String and Reference hide the package types, which is why the code
  // spells those out with the full package path.
  @Serializable(with = DeviceDefinitionManufacturerSerializer::class)
  public sealed interface Manufacturer {
    /**
     * Wraps the package string type; the nested name shadows it, so the field type has to be
     * written out in full.
     */
    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Manufacturer

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Manufacturer

    /**
     * These are safe casts. asString returns null when the value is a Reference, and asReference
     * returns null when it is a String, so callers can test each one without a when over the
     * sealed type.
     */
    public fun asString(): String? = this as? String

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Builds the choice from two separately read fields. The text field wins: with both
       * non-null, the first branch matches and the reference is dropped. With both null the result
       * is null, which leaves manufacturer unset on the resource.
       */
      internal fun from(
        manufacturer: dev.ohs.fhir.model.r4.String?,
        manufacturerReference: dev.ohs.fhir.model.r4.Reference?,
      ): Manufacturer? =
        when {
          manufacturer != null -> String(manufacturer)
          manufacturerReference != null -> Reference(manufacturerReference)
          else -> null
        }
    }
  }

  // Each constant carries its wire code, the code system URI, which is the same for all six, and a
  // display text.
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
     * Printing gives the code, not the constant name, so ModelName prints as model-name; string
     * templates and logs therefore show the wire form.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The match on code is exact and case-sensitive. fromCode("model-name") returns ModelName,
       * while "Model-Name" throws IllegalArgumentException with the bad code in the message. A new
       * constant must also be added here, or fromCode can never return it.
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

  // No field of the resource is required, so the Builder takes no arguments and every field is
  // copied inside apply. Nullable single values go through ?.toBuilder(), and lists are mapped
  // into new mutable lists of builders.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@DeviceDefinition.id
      meta = this@DeviceDefinition.meta?.toBuilder()
      implicitRules = this@DeviceDefinition.implicitRules?.toBuilder()
      language = this@DeviceDefinition.language?.toBuilder()
      text = this@DeviceDefinition.text?.toBuilder()
      contained = this@DeviceDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DeviceDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DeviceDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@DeviceDefinition.identifier.map { it.toBuilder() }.toMutableList()
      udiDeviceIdentifier = this@DeviceDefinition.udiDeviceIdentifier.map { it.toBuilder() }.toMutableList()
      // manufacturer is copied as the same sealed value, not as a builder, because the Builder
      // holds the choice type directly. To change it, assign a new Manufacturer.String or
      // Manufacturer.Reference.
      manufacturer = this@DeviceDefinition.manufacturer
      deviceName = this@DeviceDefinition.deviceName.map { it.toBuilder() }.toMutableList()
      modelNumber = this@DeviceDefinition.modelNumber?.toBuilder()
      type = this@DeviceDefinition.type?.toBuilder()
      specialization = this@DeviceDefinition.specialization.map { it.toBuilder() }.toMutableList()
      version = this@DeviceDefinition.version.map { it.toBuilder() }.toMutableList()
      safety = this@DeviceDefinition.safety.map { it.toBuilder() }.toMutableList()
      shelfLifeStorage = this@DeviceDefinition.shelfLifeStorage.map { it.toBuilder() }.toMutableList()
      physicalCharacteristics = this@DeviceDefinition.physicalCharacteristics?.toBuilder()
      languageCode = this@DeviceDefinition.languageCode.map { it.toBuilder() }.toMutableList()
      capability = this@DeviceDefinition.capability.map { it.toBuilder() }.toMutableList()
      property = this@DeviceDefinition.property.map { it.toBuilder() }.toMutableList()
      owner = this@DeviceDefinition.owner?.toBuilder()
      contact = this@DeviceDefinition.contact.map { it.toBuilder() }.toMutableList()
      url = this@DeviceDefinition.url?.toBuilder()
      onlineInformation = this@DeviceDefinition.onlineInformation?.toBuilder()
      note = this@DeviceDefinition.note.map { it.toBuilder() }.toMutableList()
      quantity = this@DeviceDefinition.quantity?.toBuilder()
      parentDevice = this@DeviceDefinition.parentDevice?.toBuilder()
      material = this@DeviceDefinition.material.map { it.toBuilder() }.toMutableList()
    }

  // build reads only the fields declared in this class, and each one starts as null or as an empty
  // list.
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

    public var udiDeviceIdentifier: MutableList<DeviceDefinition.UdiDeviceIdentifier.Builder> = mutableListOf()

    public var manufacturer: DeviceDefinition.Manufacturer? = null

    public var deviceName: MutableList<DeviceDefinition.DeviceName.Builder> = mutableListOf()

    public var modelNumber: dev.ohs.fhir.model.r4.String.Builder? = null

    public var type: CodeableConcept.Builder? = null

    public var specialization: MutableList<DeviceDefinition.Specialization.Builder> = mutableListOf()

    public var version: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

    public var safety: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var shelfLifeStorage: MutableList<ProductShelfLife.Builder> = mutableListOf()

    public var physicalCharacteristics: ProdCharacteristic.Builder? = null

    public var languageCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var capability: MutableList<DeviceDefinition.Capability.Builder> = mutableListOf()

    public var property: MutableList<DeviceDefinition.Property.Builder> = mutableListOf()

    public var owner: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var contact: MutableList<ContactPoint.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var onlineInformation: Uri.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var quantity: Quantity.Builder? = null

    public var parentDevice: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var material: MutableList<DeviceDefinition.Material.Builder> = mutableListOf()

    /**
     * Turns every builder back into its value. Null singles stay null and empty lists stay empty,
     * so an untouched Builder() yields a resource with every field at its default.
     */
    public override fun build(): DeviceDefinition =
      DeviceDefinition(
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
}
