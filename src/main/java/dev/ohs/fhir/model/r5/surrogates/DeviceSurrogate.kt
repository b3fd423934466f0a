/*
 * Converts the R5 Device resource between its domain model and a flat, kotlinx-serializable shape
 * laid out like FHIR JSON. Decoding fills a DeviceSurrogate and then calls toModel to build the
 * Device. Encoding goes the other way, through fromModel and then serialization of the surrogate.
 * Each primitive travels as a pair: the bare value plus an underscore-prefixed Element holding its
 * id and extensions. Both halves must be carried in each direction or one of them is lost. Lists
 * are nullable in the surrogate and non-null in the model, and the conversion switches between
 * null and empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Count
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.CountSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceConformsToSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceNameSerializer
import dev.ohs.fhir.model.r5.serializers.DevicePropertySerializer
import dev.ohs.fhir.model.r5.serializers.DeviceUdiCarrierSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceVersionSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that leaves any field out still decodes, and
 * no Device field is required at this level. Complex values such as meta, definition or owner are
 * held as model objects and written by the serializer named in their annotation. List elements get
 * their serializer through an annotation on the type argument instead. Being a data class,
 * equality compares every property, including the underscore Element halves.
 */
@Serializable
internal data class DeviceSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var displayName: String? = null,
  var _displayName: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var definition: CodeableReference? = null,
  var udiCarrier: List<@Serializable(with = DeviceUdiCarrierSerializer::class) Device.UdiCarrier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var availabilityStatus: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class) var biologicalSourceEvent: Identifier? = null,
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
  var name: List<@Serializable(with = DeviceNameSerializer::class) Device.Name>? = null,
  var modelNumber: String? = null,
  var _modelNumber: Element? = null,
  var partNumber: String? = null,
  var _partNumber: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var version: List<@Serializable(with = DeviceVersionSerializer::class) Device.Version>? = null,
  var conformsTo: List<@Serializable(with = DeviceConformsToSerializer::class) Device.ConformsTo>? = null,
  var property: List<@Serializable(with = DevicePropertySerializer::class) Device.Property>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var mode: CodeableConcept? = null,
  @Serializable(with = CountSerializer::class) var cycle: Count? = null,
  @Serializable(with = DurationSerializer::class) var duration: Duration? = null,
  @Serializable(with = ReferenceSerializer::class) var owner: Reference? = null,
  var contact: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var url: String? = null,
  var _url: Element? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var gateway: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var safety: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var parent: Reference? = null,
) {
  // Builds the Device by wrapping each value/Element pair with the matching primitive factory, for
  // example Uri.of(implicitRules, _implicitRules). Absent lists are replaced by empty ones through
  // orEmpty, so the model never receives a null list. The model String is written fully qualified
  // because importing it would shadow kotlin.String in the property declarations above. Status is
  // wrapped only when a code string is present, after mapping it through
  // Device.FHIRDeviceStatus.fromCode. The two dates are parsed with FhirDateTime.fromString, which
  // has to accept what toString produces in fromModel for a date to survive a round trip.
  fun toModel(): Device =
    Device(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      displayName = dev.ohs.fhir.model.r5.String.of(displayName, _displayName),
      definition = definition,
      udiCarrier = udiCarrier.orEmpty(),
      status = status?.let { Enumeration.of(Device.FHIRDeviceStatus.fromCode(it), _status) },
      availabilityStatus = availabilityStatus,
      biologicalSourceEvent = biologicalSourceEvent,
      manufacturer = dev.ohs.fhir.model.r5.String.of(manufacturer, _manufacturer),
      manufactureDate = DateTime.of(FhirDateTime.fromString(manufactureDate), _manufactureDate),
      expirationDate = DateTime.of(FhirDateTime.fromString(expirationDate), _expirationDate),
      lotNumber = dev.ohs.fhir.model.r5.String.of(lotNumber, _lotNumber),
      serialNumber = dev.ohs.fhir.model.r5.String.of(serialNumber, _serialNumber),
      name = name.orEmpty(),
      modelNumber = dev.ohs.fhir.model.r5.String.of(modelNumber, _modelNumber),
      partNumber = dev.ohs.fhir.model.r5.String.of(partNumber, _partNumber),
      category = category.orEmpty(),
      type = type.orEmpty(),
      version = version.orEmpty(),
      conformsTo = conformsTo.orEmpty(),
      property = property.orEmpty(),
      mode = mode,
      cycle = cycle,
      duration = duration,
      owner = owner,
      contact = contact.orEmpty(),
      location = location,
      url = Uri.of(url, _url),
      endpoint = endpoint.orEmpty(),
      gateway = gateway.orEmpty(),
      note = note.orEmpty(),
      safety = safety.orEmpty(),
      parent = parent,
    )

  // Holds the reverse conversion so a serializer can build a surrogate from a Device without
  // needing a surrogate instance first.
  companion object {
    // Splits each model primitive back into its bare value and its Element. For example,
    // model.lotNumber gives lotNumber from .value and _lotNumber from toElement(), and a null
    // primitive leaves both halves null. Empty model lists become null through ifEmpty, so a
    // default-skipping encoder leaves them out rather than writing an empty array. Decoding [] and
    // re-encoding therefore drops the key. Status is written as its enum's code string, and the
    // two dates are turned into text with toString.
    fun fromModel(model: Device): DeviceSurrogate =
      DeviceSurrogate(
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
        displayName = model.displayName?.value,
        _displayName = model.displayName?.toElement(),
        definition = model.definition,
        udiCarrier = model.udiCarrier.ifEmpty { null },
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        availabilityStatus = model.availabilityStatus,
        biologicalSourceEvent = model.biologicalSourceEvent,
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
        name = model.name.ifEmpty { null },
        modelNumber = model.modelNumber?.value,
        _modelNumber = model.modelNumber?.toElement(),
        partNumber = model.partNumber?.value,
        _partNumber = model.partNumber?.toElement(),
        category = model.category.ifEmpty { null },
        type = model.type.ifEmpty { null },
        version = model.version.ifEmpty { null },
        conformsTo = model.conformsTo.ifEmpty { null },
        property = model.property.ifEmpty { null },
        mode = model.mode,
        cycle = model.cycle,
        duration = model.duration,
        owner = model.owner,
        contact = model.contact.ifEmpty { null },
        location = model.location,
        url = model.url?.value,
        _url = model.url?.toElement(),
        endpoint = model.endpoint.ifEmpty { null },
        gateway = model.gateway.ifEmpty { null },
        note = model.note.ifEmpty { null },
        safety = model.safety.ifEmpty { null },
        parent = model.parent,
      )
  }
}
