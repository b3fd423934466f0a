/*
 * Converts the Device resource between its typed model and a serializable form whose property
 * names follow FHIR JSON. Primitive strings, URIs and dates are each split into a raw value and an
 * underscore-prefixed Element holding the primitive's id and extensions. Complex members such as
 * udiCarrier, deviceName, specialization or property pass through as model objects. toModel uses
 * no !!, so any member may be absent without a conversion failure.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * manufactureDate and expirationDate are held as text here. They pass through
 * FhirDateTime.fromString in toModel and come back through toString in fromModel.
 */
@Serializable
data class DeviceSurrogate(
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
  var definition: Reference? = null,
  var udiCarrier: List<Device.UdiCarrier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: List<CodeableConcept>? = null,
  var distinctIdentifier: String? = null,
  var _distinctIdentifier: Element? = null,
  var manufacturer: String? = null,
  var _manufacturer: Element? = null,
  var manufactureDate: String? = null,
  var _manufactureDate: Element? = null,
  var expirationDate: String? = null,
  var _expirationDate: Element? = null,
  var lotNumber: String? = null,
  var _lotNumber: Element? = null,
  var serialNumber: String? = null,
  var _serialNumber: Element? = null,
  var deviceName: List<Device.DeviceName>? = null,
  var modelNumber: String? = null,
  var _modelNumber: Element? = null,
  var partNumber: String? = null,
  var _partNumber: Element? = null,
  var type: CodeableConcept? = null,
  var specialization: List<Device.Specialization>? = null,
  var version: List<Device.Version>? = null,
  var property: List<Device.Property>? = null,
  var patient: Reference? = null,
  var owner: Reference? = null,
  var contact: List<ContactPoint>? = null,
  var location: Reference? = null,
  var url: String? = null,
  var _url: Element? = null,
  var note: List<Annotation>? = null,
  var safety: List<CodeableConcept>? = null,
  var parent: Reference? = null,
) {
  // Each typed primitive is built from its value and Element pair with of: implicitRules and url
  // as Uri, language as Code, and the text members as the model's String. That String is written
  // with its full package because the fields use Kotlin's String, which has the same simple name.
  // status becomes an Enumeration via FHIRDeviceStatus.fromCode only when a code is present, so a
  // _status without a status is not carried over. Every absent list becomes an empty list, so code
  // reading the model need not check lists for null.
  fun toModel(): Device = Device(
    id = this@DeviceSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    definition = definition,
    udiCarrier = udiCarrier.orEmpty(),
    status = status?.let { Enumeration.of(Device.FHIRDeviceStatus.fromCode(it), _status) },
    statusReason = statusReason.orEmpty(),
    distinctIdentifier = dev.ohs.fhir.model.r4b.String.of(distinctIdentifier, _distinctIdentifier),
    manufacturer = dev.ohs.fhir.model.r4b.String.of(manufacturer, _manufacturer),
    manufactureDate = DateTime.of(FhirDateTime.fromString(manufactureDate), _manufactureDate),
    expirationDate = DateTime.of(FhirDateTime.fromString(expirationDate), _expirationDate),
    lotNumber = dev.ohs.fhir.model.r4b.String.of(lotNumber, _lotNumber),
    serialNumber = dev.ohs.fhir.model.r4b.String.of(serialNumber, _serialNumber),
    deviceName = deviceName.orEmpty(),
    modelNumber = dev.ohs.fhir.model.r4b.String.of(modelNumber, _modelNumber),
    partNumber = dev.ohs.fhir.model.r4b.String.of(partNumber, _partNumber),
    type = type,
    specialization = specialization.orEmpty(),
    version = version.orEmpty(),
    property = property.orEmpty(),
    patient = patient,
    owner = owner,
    contact = contact.orEmpty(),
    location = location,
    url = Uri.of(url, _url),
    note = note.orEmpty(),
    safety = safety.orEmpty(),
    parent = parent,
  )

  companion object {
    // Reverses toModel: each primitive's value and toElement() are written to the paired fields,
    // and status is written as its code string. Every empty list becomes null. Because toModel
    // reads null as empty, an empty list in the model and a missing field in the surrogate are
    // treated the same.
    fun fromModel(model: Device): DeviceSurrogate = DeviceSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      definition = model.definition,
      udiCarrier = model.udiCarrier.ifEmpty { null },
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      statusReason = model.statusReason.ifEmpty { null },
      distinctIdentifier = model.distinctIdentifier?.value,
      _distinctIdentifier = model.distinctIdentifier?.toElement(),
      manufacturer = model.manufacturer?.value,
      _manufacturer = model.manufacturer?.toElement(),
      manufactureDate = model.manufactureDate?.value?.toString(),
      _manufactureDate = model.manufactureDate?.toElement(),
      expirationDate = model.expirationDate?.value?.toString(),
      _expirationDate = model.expirationDate?.toElement(),
      lotNumber = model.lotNumber?.value,
      _lotNumber = model.lotNumber?.toElement(),
      serialNumber = model.serialNumber?.value,
      _serialNumber = model.serialNumber?.toElement(),
      deviceName = model.deviceName.ifEmpty { null },
      modelNumber = model.modelNumber?.value,
      _modelNumber = model.modelNumber?.toElement(),
      partNumber = model.partNumber?.value,
      _partNumber = model.partNumber?.toElement(),
      type = model.type,
      specialization = model.specialization.ifEmpty { null },
      version = model.version.ifEmpty { null },
      property = model.property.ifEmpty { null },
      patient = model.patient,
      owner = model.owner,
      contact = model.contact.ifEmpty { null },
      location = model.location,
      url = model.url?.value,
      _url = model.url?.toElement(),
      note = model.note.ifEmpty { null },
      safety = model.safety.ifEmpty { null },
      parent = model.parent,
    )
  }
}
