package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImagingStudySeriesInstanceSerializer
import dev.ohs.fhir.model.r4.serializers.ImagingStudySeriesPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The ImagingStudy resource is used to capture detailed information about a request and the
 * resources that result from it. While this will include information about imaging services, the
 * ServiceRequest/ImagingStudy links to other request/event resources as appropriate such that
 * information around diagnostics and decisions is available. For example: Patient 123 got a CXR,
 * and Patient 234 got an ECG
 *
 * A set of images produced in single study (one or more series of references images).
 *
 * @param id The logical id of the resource, as used in the URL for the resource. Once assigned,
 *   this value never changes.
 * @param extension May be used to represent additional information that is not part of the basic
 *   definition of the resource. To make the use of extensions safe and manageable, there is a
 *   strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that SHALL be met as part
 *   of the definition of the extension.
 * @param modifierExtension May be used to represent additional information that is not part of the
 *   basic definition of the element and that modifies the understanding of the element in which it
 *   is contained and/or the understanding of the containing element's descendants. Usually
 *   modifier elements provide negation or qualification. To make the use of extensions safe and
 *   manageable, there is a strict set of governance applied to the definition and use of
 *   extensions. Though any implementer can define an extension, there is a set of requirements that
 *   SHALL be met as part of the definition of the extension. Applications processing a resource
 *   are required to check for modifier extensions. Modifier extensions SHALL NOT change the
 *   meaning of any elements on Resource or DomainResource (including cannot change the meaning of
 *   modifierExtension itself).
 * @param uid The DICOM Series Instance UID for the series.
 * @param _uid Extensions for uid
 * @param number The numeric identifier of this series in the study.
 * @param _number Extensions for number
 * @param modality The modality of the instances in the series.
 * @param description A description of the series.
 * @param _description Extensions for description
 * @param numberOfInstances Number of SOP Instances in the Study. The value given may be larger than
 *   the number of instance elements this resource contains due to resource availability,
 *   security, or other factors. This element should be present if any instance elements are
 *   present.
 * @param _numberOfInstances Extensions for numberOfInstances
 * @param endpoint The network service providing access (e.g., query, view, or retrieval) for this
 *   series. See implementation notes for information about using DICOM endpoints. A series-level
 *   endpoint, if present, has precedence over a study-level endpoint with the same Endpoint
 *   transform.
 * @param bodySite The anatomic structures examined. See DICOM Part 16 Annex L for DICOM to
 *   SNOMED-CT mappings. The bodySite may indicate the laterality of body part imaged; if so, it
 *   shall be consistent with any content of ImagingStudy.series.laterality.
 * @param laterality The laterality of the (possibly paired) anatomic structures examined. E.g., the
 *   left knee, both lungs, or unpaired abdomen. If present, shall be consistent with any
 *   laterality information indicated in ImagingStudy.series.bodySite.
 * @param specimen The specimen imaged, e.g., for whole slide imaging at the series level.
 * @param started The date and time the series was started.
 * @param _started Extensions for started
 * @param performer Indicates who or what performed the series and how they were involved.
 * @param instance A single SOP instance within the series, e.g., an image, or presentation state.
 */
@Serializable
public data class ImagingStudySeriesSurrogate(
  public var id: String? = null,
  public var extension:
      kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? = null,
  public var modifierExtension:
      kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r4.Extension>? = null,
  public var uid: String? = null,
  public var _uid: dev.ohs.fhir.model.r4.Element? = null,
  public var number: Int? = null,
  public var _number: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = CodingSerializer::class) public var modality: dev.ohs.fhir.model.r4.Coding,
  public var description: String? = null,
  public var _description: dev.ohs.fhir.model.r4.Element? = null,
  public var numberOfInstances: Int? = null,
  public var _numberOfInstances: dev.ohs.fhir.model.r4.Element? = null,
  public var endpoint:
      kotlin.collections.List<@Serializable(with = ReferenceSerializer::class) dev.ohs.fhir.model.r4.Reference>? = null,
  @Serializable(with = CodingSerializer::class) public var bodySite: dev.ohs.fhir.model.r4.Coding?
      = null,
  @Serializable(with = CodingSerializer::class) public var laterality: dev.ohs.fhir.model.r4.Coding?
      = null,
  public var specimen:
      kotlin.collections.List<@Serializable(with = ReferenceSerializer::class) dev.ohs.fhir.model.r4.Reference>? = null,
  public var started: String? = null,
  public var _started: dev.ohs.fhir.model.r4.Element? = null,
  public var performer:
      kotlin.collections.List<@Serializable(with = ImagingStudySeriesPerformerSerializer::class) dev.ohs.fhir.model.r4.ImagingStudy.Series.Performer>?
      = null,
  public var instance:
      kotlin.collections.List<@Serializable(with = ImagingStudySeriesInstanceSerializer::class) dev.ohs.fhir.model.r4.ImagingStudy.Series.Instance>?
      = null,
) {
  // Builds the typed model from the flat JSON shape: absent lists become empty lists, and each
  // primitive is rebuilt from its value and its _-prefixed Element.
  public fun toModel(): dev.ohs.fhir.model.r4.ImagingStudy.Series {
    val extension = this.`extension` ?: emptyList()
    val modifierExtension = this.modifierExtension ?: emptyList()
    // Each local shadows the property of the same name, but inside its own initializer the name
    // still means the property, because the local is not in scope until its declaration ends.
    // Value and _value are merged here into one typed primitive carrying both the value and its
    // extensions.
    val uid = dev.ohs.fhir.model.r4.Id.of(uid, _uid)
    val number = UnsignedInt.of(number, _number)
    val description = dev.ohs.fhir.model.r4.String.of(description, _description)
    val numberOfInstances = UnsignedInt.of(numberOfInstances, _numberOfInstances)
    val endpoint = this.endpoint ?: emptyList()
    val specimen = this.specimen ?: emptyList()
    // The JSON keeps started as plain text; it is parsed here, so any string written by fromModel
    // has to be one FhirDateTime.fromString reads back.
    val started = DateTime.of(FhirDateTime.fromString(started), _started)
    val performer = this.performer ?: emptyList()
    val instance = this.instance ?: emptyList()
    // The model requires uid, so the !! throws a NullPointerException when Id.of returns null for
    // the uid and _uid pair; unlike the other fields, no default is substituted.
    return ImagingStudy.Series(
        id,
        extension,
        modifierExtension,
        uid!!,
        number,
        modality,
        description,
        numberOfInstances,
        endpoint,
        bodySite,
        laterality,
        specimen,
        started,
        performer,
        instance,
    )
  }

  public companion object {
    /**
     * Inverse of toModel: empty lists become null so they are left out of the JSON, and each typed
     * primitive is split back into a raw value and an Element holding its id and extensions. An
     * empty list therefore comes back from a round trip as an empty list, never as null.
     */
    public fun fromModel(model: ImagingStudy.Series): ImagingStudySeriesSurrogate {
      val id = model.id
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // uid is read without a safe call because the model always holds one, while number,
      // description, numberOfInstances and started may be absent and yield null for both halves.
      val uid = model.uid.value
      val _uid = model.uid.toElement()
      val number = model.number?.value
      val _number = model.number?.toElement()
      // modality is a required constructor argument with no default, so JSON without it cannot be
      // decoded into this class.
      val modality = model.modality
      val description = model.description?.value
      val _description = model.description?.toElement()
      val numberOfInstances = model.numberOfInstances?.value
      val _numberOfInstances = model.numberOfInstances?.toElement()
      val endpoint = model.endpoint.ifEmpty { null }
      val bodySite = model.bodySite
      val laterality = model.laterality
      val specimen = model.specimen.ifEmpty { null }
      // The value is written with toString and later re-parsed by FhirDateTime.fromString in
      // toModel, so the two have to stay in step for a round trip to keep the same instant and
      // precision.
      val started = model.started?.value?.toString()
      val _started = model.started?.toElement()
      val performer = model.performer.ifEmpty { null }
      val instance = model.instance.ifEmpty { null }
      return ImagingStudySeriesSurrogate(
          id = id,
          extension = extension,
          modifierExtension = modifierExtension,
          uid = uid,
          _uid = _uid,
          number = number,
          _number = _number,
          modality = modality,
          description = description,
          _description = _description,
          numberOfInstances = numberOfInstances,
          _numberOfInstances = _numberOfInstances,
          endpoint = endpoint,
          bodySite = bodySite,
          laterality = laterality,
          specimen = specimen,
          started = started,
          _started = _started,
          performer = performer,
          instance = instance,
      )
    }
  }
}
