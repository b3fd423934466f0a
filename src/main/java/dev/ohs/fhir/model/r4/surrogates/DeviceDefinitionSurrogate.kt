/*
 * Converts a DeviceDefinition to and from a flat serializable form, and back again. In that form
 * each FHIR primitive is split into a plain value field and an underscore-prefixed Element field
 * that holds its id and extensions. fromModel flattens a model and turns empty lists into null so
 * they can be left out when serialized. toModel recombines each value/Element pair through the
 * `of` factories and turns null lists back into empty lists, so the model never holds null
 * collections.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.ProdCharacteristic
import dev.ohs.fhir.model.r4.ProductShelfLife
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null so that any property absent from the input is accepted. The
 * parallel lists version and _version are matched by position: entry i of one describes the same
 * primitive as entry i of the other.
 */
@Serializable
internal data class DeviceDefinitionSurrogate (
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier>? = null,
  var manufacturer: DeviceDefinition.Manufacturer? = null,
  var deviceName: List<DeviceDefinition.DeviceName>? = null,
  var modelNumber: String? = null,
  var _modelNumber: Element? = null,
  var type: CodeableConcept? = null,
  var specialization: List<DeviceDefinition.Specialization>? = null,
  var version: List<String?>? = null,
  var _version: List<Element?>? = null,
  var safety: List<CodeableConcept>? = null,
  var shelfLifeStorage: List<ProductShelfLife>? = null,
  var physicalCharacteristics: ProdCharacteristic? = null,
  var languageCode: List<CodeableConcept>? = null,
  var capability: List<DeviceDefinition.Capability>? = null,
  var property: List<DeviceDefinition.Property>? = null,
  var owner: Reference? = null,
  var contact: List<ContactPoint>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var onlineInformation: String? = null,
  var _onlineInformation: Element? = null,
  var note: List<Annotation>? = null,
  var quantity: Quantity? = null,
  var parentDevice: Reference? = null,
  var material: List<DeviceDefinition.Material>? = null
) {
  // Other fields are passed through as they are. Primitive pairs such as implicitRules with
  // _implicitRules, or url with _url, are merged by Uri.of, Code.of or String.of.
  fun toModel(): DeviceDefinition {
    // For version, when both lists are null the result is empty. When only one is present, the
    // missing side becomes a same-length list of nulls before zip. For example, version ["1.0",
    // null] with no _version gives the pairs ("1.0", null) and (null, null). When both are present
    // but differ in length, zip stops at the shorter one.
    return DeviceDefinition(id = id, meta = meta, implicitRules = Uri.of(implicitRules, _implicitRules), language = Code.of(language, _language), text = text, contained = contained ?: listOf(), extension = extension ?: listOf(), modifierExtension = modifierExtension ?: listOf(), identifier = identifier ?: listOf(), udiDeviceIdentifier = udiDeviceIdentifier ?: listOf(), manufacturer = manufacturer, deviceName = deviceName ?: listOf(), modelNumber = dev.ohs.fhir.model.r4.String.of(modelNumber, _modelNumber), type = type, specialization = specialization ?: listOf(), version = if(version == null && _version == null) listOf() else (version ?: _version!!.map { null }).zip(_version ?: version!!.map { null }).map { dev.ohs.fhir.model.r4.String.of(it.first, it.second)!! }.toList(), safety = safety ?: listOf(), shelfLifeStorage = shelfLifeStorage ?: listOf(), physicalCharacteristics = physicalCharacteristics, languageCode = languageCode ?: listOf(), capability = capability ?: listOf(), property = property ?: listOf(), owner = owner, contact = contact ?: listOf(), url = Uri.of(url, _url), onlineInformation = Uri.of(onlineInformation, _onlineInformation), note = note ?: listOf(), quantity = quantity, parentDevice = parentDevice, material = material ?: listOf())
  }

  internal companion object {
    /**
     * Each primitive field is split with value and toElement(). Empty lists are returned as null
     * so the serialized form leaves them out.
     */
    fun fromModel(model: DeviceDefinition): DeviceDefinitionSurrogate {
      // version is kept only if at least one value is non-null, and _version only if at least one
      // element is non-null. In _version, null elements become an empty Element() so positions
      // stay aligned. For example, two entries where only the second has an element give _version
      // [Element(), e2].
      return DeviceDefinitionSurrogate(id = model.id, meta = model.meta, implicitRules = model.implicitRules?.value, _implicitRules = model.implicitRules?.toElement(), language = model.language?.value, _language = model.language?.toElement(), text = model.text, contained = model.contained.takeIf { it.isNotEmpty() }, extension = model.extension.takeIf { it.isNotEmpty() }, modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }, identifier = model.identifier.takeIf { it.isNotEmpty() }, udiDeviceIdentifier = model.udiDeviceIdentifier.takeIf { it.isNotEmpty() }, manufacturer = model.manufacturer, deviceName = model.deviceName.takeIf { it.isNotEmpty() }, modelNumber = model.modelNumber?.value, _modelNumber = model.modelNumber?.toElement(), type = model.type, specialization = model.specialization.takeIf { it.isNotEmpty() }, version = model.version.map { it?.value }.toList().takeIf { it.any { it != null } }, _version = model.version.map { it?.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() }?.toList(), safety = model.safety.takeIf { it.isNotEmpty() }, shelfLifeStorage = model.shelfLifeStorage.takeIf { it.isNotEmpty() }, physicalCharacteristics = model.physicalCharacteristics, languageCode = model.languageCode.takeIf { it.isNotEmpty() }, capability = model.capability.takeIf { it.isNotEmpty() }, property = model.property.takeIf { it.isNotEmpty() }, owner = model.owner, contact = model.contact.takeIf { it.isNotEmpty() }, url = model.url?.value, _url = model.url?.toElement(), onlineInformation = model.onlineInformation?.value, _onlineInformation = model.onlineInformation?.toElement(), note = model.note.takeIf { it.isNotEmpty() }, quantity = model.quantity, parentDevice = model.parentDevice, material = model.material.takeIf { it.isNotEmpty() })
    }
  }
}
