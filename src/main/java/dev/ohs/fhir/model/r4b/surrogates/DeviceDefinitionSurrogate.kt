package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.ProdCharacteristic
import dev.ohs.fhir.model.r4b.ProductShelfLife
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * This is a flat, serializable mirror of DeviceDefinition in which each primitive appears twice:
 * as a plain value and as an _-prefixed Element holding its id and extensions. All fields default
 * to null so that absent JSON members deserialize cleanly.
 */
@Serializable
public data class DeviceDefinitionSurrogate(
  /**
   * Logical id of this artifact
   */
  var id: String? = null,
  /**
   * Metadata about the resource
   */
  var meta: Meta? = null,
  /**
   * A set of rules under which this content was created
   */
  var implicitRules: String? = null,
  /**
   * Extension container element for implicitRules
   */
  var _implicitRules: Element? = null,
  /**
   * Language of the resource content
   */
  var language: String? = null,
  /**
   * Extension container element for language
   */
  var _language: Element? = null,
  /**
   * Text based account of the resource
   */
  var text: Narrative? = null,
  /**
   * Contained, inline Resources
   */
  var contained: List<Resource>? = null,
  /**
   * Additional content defined by implementations
   */
  var extension: List<Extension>? = null,
  /**
   * Extensions that cannot be ignored
   */
  var modifierExtension: List<Extension>? = null,
  /**
   * Instance identifier
   */
  var identifier: List<Identifier>? = null,
  /**
   * Unique Device Identifier (UDI) Barcode string
   */
  var udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier>? = null,
  /**
   * Name of device manufacturer
   */
  var manufacturer: DeviceDefinition.Manufacturer? = null,
  /**
   * A name given to the device to identify it
   */
  var deviceName: List<DeviceDefinition.DeviceName>? = null,
  /**
   * The model number for the device
   */
  var modelNumber: String? = null,
  /**
   * Extension container element for modelNumber
   */
  var _modelNumber: Element? = null,
  /**
   * What kind of device or device system this is
   */
  var type: CodeableConcept? = null,
  /**
   * The capabilities supported on a  device, the standards to which the device conforms for a
   * particular purpose, and used for the communication
   */
  var specialization: List<DeviceDefinition.Specialization>? = null,
  /**
   * Available versions
   */
  var version: List<String?>? = null,
  /**
   * Extension container element for version
   */
  var _version: List<Element?>? = null,
  /**
   * Safety characteristics of the device
   */
  var safety: List<CodeableConcept>? = null,
  /**
   * Shelf Life and storage information
   */
  var shelfLifeStorage: List<ProductShelfLife>? = null,
  /**
   * Dimensions, color etc.
   */
  var physicalCharacteristics: ProdCharacteristic? = null,
  /**
   * Language code for the human-readable text strings produced by the device (all supported)
   */
  var languageCode: List<CodeableConcept>? = null,
  /**
   * Device capabilities
   */
  var capability: List<DeviceDefinition.Capability>? = null,
  /**
   * The actual configuration settings of a device as it actually operates, e.g., regulation status,
   * time properties
   */
  var property: List<DeviceDefinition.Property>? = null,
  /**
   * Organization responsible for device
   */
  var owner: Reference? = null,
  /**
   * Details for human/organization for support
   */
  var contact: List<ContactPoint>? = null,
  /**
   * Network address to contact device
   */
  var url: String? = null,
  /**
   * Extension container element for url
   */
  var _url: Element? = null,
  /**
   * Access to on-line information
   */
  var onlineInformation: String? = null,
  /**
   * Extension container element for onlineInformation
   */
  var _onlineInformation: Element? = null,
  /**
   * Device notes and comments
   */
  var note: List<Annotation>? = null,
  /**
   * The quantity of the device present in the packaging (e.g. the number of devices present in a
   * pack, or the number of devices in the same package of the medicinal product)
   */
  var quantity: Quantity? = null,
  /**
   * The parent device it can be part of
   */
  var parentDevice: Reference? = null,
  /**
   * A substance used to create the material(s) of which the device is made
   */
  var material: List<DeviceDefinition.Material>? = null,
) {
  // Rebuilds the model by joining each plain value with its _-prefixed Element through the type's
  // of factory, and by replacing absent lists with empty ones. The model's list fields are
  // therefore never null after conversion.
  public fun toModel(): DeviceDefinition = DeviceDefinition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    udiDeviceIdentifier = udiDeviceIdentifier ?: emptyList(),
    manufacturer = manufacturer,
    deviceName = deviceName ?: emptyList(),
    modelNumber = dev.ohs.fhir.model.r4b.String.of(modelNumber, _modelNumber),
    type = type,
    specialization = specialization ?: emptyList(),
    version = when {
      // When only one of version and _version is present, the missing side is padded with nulls to
      // the same length, so each position pairs a value with its element. For example, version
      // ["1.0", null] with _version null gives pairs ("1.0", null) and (null, null). If both lists
      // are present with different lengths, zip keeps only the shorter length and drops the tail
      // of the longer list. The !! throws wherever String.of returns null for a pair.
      version == null && _version == null -> emptyList()
      else -> (version?: List(_version!!.size) { null }).zip(_version ?: List(version!!.size) { null }) { a, b -> dev.ohs.fhir.model.r4b.String.of(a,
          b)!! }
    }
        ,
    safety = safety ?: emptyList(),
    shelfLifeStorage = shelfLifeStorage ?: emptyList(),
    physicalCharacteristics = physicalCharacteristics,
    languageCode = languageCode ?: emptyList(),
    capability = capability ?: emptyList(),
    property = property ?: emptyList(),
    owner = owner,
    contact = contact ?: emptyList(),
    url = Uri.of(url, _url),
    onlineInformation = Uri.of(onlineInformation, _onlineInformation),
    note = note ?: emptyList(),
    quantity = quantity,
    parentDevice = parentDevice,
    material = material ?: emptyList(),
  )

  public companion object {
    // Every empty list becomes null, which toModel turns back into an empty list, so an empty list
    // and an absent field round-trip to the same model. Each primitive is split into its plain
    // value and its _-prefixed Element, following the FHIR JSON layout.
    public fun fromModel(model: DeviceDefinition): DeviceDefinitionSurrogate = DeviceDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        udiDeviceIdentifier = model.udiDeviceIdentifier.takeIf { it.isNotEmpty() },
        manufacturer = model.manufacturer,
        deviceName = model.deviceName.takeIf { it.isNotEmpty() },
        modelNumber = model.modelNumber?.value,
        _modelNumber = model.modelNumber?.toElement(),
        type = model.type,
        specialization = model.specialization.takeIf { it.isNotEmpty() },
        version = model.version.map { it.value }.takeIf { it.any { it != null } },
        _version = model.version.map {
          // A version without an element is stored as an empty Element() rather than null, so
          // _version stays index-aligned with version. The whole list is left null when no version
          // carries an element, and version is likewise null when every value is null.
          it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
        safety = model.safety.takeIf { it.isNotEmpty() },
        shelfLifeStorage = model.shelfLifeStorage.takeIf { it.isNotEmpty() },
        physicalCharacteristics = model.physicalCharacteristics,
        languageCode = model.languageCode.takeIf { it.isNotEmpty() },
        capability = model.capability.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        owner = model.owner,
        contact = model.contact.takeIf { it.isNotEmpty() },
        url = model.url?.value,
        _url = model.url?.toElement(),
        onlineInformation = model.onlineInformation?.value,
        _onlineInformation = model.onlineInformation?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        parentDevice = model.parentDevice,
        material = model.material.takeIf { it.isNotEmpty() },
      )
  }
}
