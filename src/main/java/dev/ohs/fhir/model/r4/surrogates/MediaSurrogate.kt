package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Media
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MediaCreatedSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * A photo, video, or audio recording acquired or used in healthcare. The actual content may be
 * inline or provided by direct reference.
 */
@Serializable
data class MediaSurrogate(
  /** The logical id of the resource, as used in the URL for the resource. Once assigned, this value
   * never changes. */
  var id: String? = null,
  /** The metadata about the resource. */
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  /** A reference to a set of rules that were followed when the resource was constructed. */
  var implicitRules: String? = null,
  /** Extensions for [implicitRules] element. */
  var _implicitRules: Element? = null,
  /**
   * The base language in which the resource is written. This code only used for the top-level
   * resource, and does not apply to inner elements (including a top level `Parameter.resource`.
   */
  var language: String? = null,
  /** Extensions for [language] element. */
  var _language: Element? = null,
  /** A human-readable narrative that contains a summary of the resource and can be used to
   * represent the content of the resource to a human. */
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  /** Resources contained inline within this resource. */
  var contained: List<Resource>? = null,
  /** May be used to represent additional information that is not part of the basic definition of the
   * resource. To make the use of extensions safe and manageable, there is a strict set of governance
   * applied to the definition and use of extensions. Though any implementer can define an extension,
   * there is a set of requirements that SHALL be met as part of the definition of the extension. */
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** May be used to represent additional information that is not part of the basic definition of the
   * resource and that modifies the understanding of the element that contains it and/or the
   * understanding of the containing element's descendants. Usually modifier elements provide negation
   * or qualification. To make the use of extensions safe and manageable, there is a strict set of
   * governance applied to the definition and use of extensions. Though any implementer is allowed to
   * define an extension, there is a set of requirements that SHALL be met as part of the definition
   * of the extension. Applications processing a resource are required to check for modifier
   * extensions. Modifier extensions SHALL NOT change the meaning of any elements on Resource or
   * DomainResource (including cannot change the meaning of modifierExtension itself). */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Identifiers associated with the image - these may include identifiers for the image itself,
   * identifiers for the context of its collection (e.g. series ids) and context ids such as
   * accession numbers or other workflow identifiers. */
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  /** A procedure that is fulfilled in whole or in part by the creation of this media. */
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /** A larger event of which this particular event is a component or step. */
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /** The current state of the Media. */
  var status: String? = null,
  /** Extensions for [status] element. */
  var _status: Element? = null,
  /** A code that classifies whether the media is an image, video, or audio recording, or some other
   * medium. */
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  /** Details of the type of the media - usually, how it was acquired (what type of device). If images
   * sourced from a twain device, will be DICOM Device Observer. */
  @Serializable(with = CodeableConceptSerializer::class) var modality: CodeableConcept? = null,
  /** The name of the imaging view e.g. Lateral or Antero-posterior (AP). */
  @Serializable(with = CodeableConceptSerializer::class) var view: CodeableConcept? = null,
  /** Who/What this Media is a record of. */
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  /** The encounter that establishes the context for this Media. */
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  /** The date and time(s) at which the media was collected. */
  @Serializable(with = MediaCreatedSerializer::class) var created: Media.Created? = null,
  /** The date and time this version of the media was made available to providers, typically after
   * having been reviewed. */
  var issued: String? = null,
  /** Extensions for [issued] element. */
  var _issued: Element? = null,
  /** The person who administered the collection of the image. */
  @Serializable(with = ReferenceSerializer::class) var operator: Reference? = null,
  /** Describes why the event occurred in coded or textual form. */
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  /** Indicates the site on the subject's body where the observation was made (i.e., the target site). */
  @Serializable(with = CodeableConceptSerializer::class) var bodySite: CodeableConcept? = null,
  /** The name of the device / manufacturer of the device that was used to make the recording. */
  var deviceName: String? = null,
  /** Extensions for [deviceName] element. */
  var _deviceName: Element? = null,
  /** The device used to collect the media. */
  @Serializable(with = ReferenceSerializer::class) var device: Reference? = null,
  /** Height of the image in pixels (photo/video). */
  var height: Int? = null,
  /** Extensions for [height] element. */
  var _height: Element? = null,
  /** Width of the image in pixels (photo/video). */
  var width: Int? = null,
  /** Extensions for [width] element. */
  var _width: Element? = null,
  /** The number of frames in a photo. This is used with a multi-page fax, or an imaging acquisition
   * context that takes multiple slices in a single image, or an animated gif. If there is more than
   * one frame, this SHALL have a value in order to alert interface software that a multi-frame
   * capable rendering widget is required. */
  var frames: Int? = null,
  /** Extensions for [frames] element. */
  var _frames: Element? = null,
  /** The duration of the recording in seconds - for audio and video. */
  @Serializable(with = DoubleSerializer::class) var duration: Double? = null,
  /** Extensions for [duration] element. */
  var _duration: Element? = null,
  /** The actual content of the media - inline or by direct reference to the media source file. */
  @Serializable(with = AttachmentSerializer::class) var content: Attachment,
  /** Comments made about the media by the performer, subject or other participants. */
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {

  /** Convert to model. */
  fun toModel(): Media = Media(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: listOf(),
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    identifier = identifier ?: listOf(),
    basedOn = basedOn ?: listOf(),
    partOf = partOf ?: listOf(),
    status = Enumeration.of(Media.EventStatus.fromCode(status!!), _status),
    type = type,
    modality = modality,
    view = view,
    subject = subject,
    encounter = encounter,
    created = created,
    issued = Instant.of(FhirDateTime.fromString(issued), _issued),
    operator = operator,
    reasonCode = reasonCode ?: listOf(),
    bodySite = bodySite,
    deviceName = dev.ohs.fhir.model.r4.String.of(deviceName, _deviceName),
    device = device,
    `height` = PositiveInt.of(height, _height),
    `width` = PositiveInt.of(width, _width),
    frames = PositiveInt.of(frames, _frames),
    duration = Decimal.of(duration, _duration),
    content = content,
    note = note ?: listOf(),
  )

  /**
   * Companion object with common functions.
   */
  companion object {

    /**
     * Convert [model] to surrogate.
     */
    fun fromModel(model: Media): MediaSurrogate =
      with(model) {
        // The status code is copied out even when it is null, but toModel reads it with `!!`, so a
        // surrogate without a status throws a NullPointerException on the way back to the model.
        // Any surrogate built or decoded for conversion must carry a status.
        MediaSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.ifEmpty { null },
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          identifier = identifier.ifEmpty { null },
          basedOn = basedOn.ifEmpty { null },
          partOf = partOf.ifEmpty { null },
          status = status.value?.code,
          _status = status.toElement(),
          type = type,
          modality = modality,
          view = view,
          subject = subject,
          encounter = encounter,
          created = created,
          issued = issued?.value?.toString(),
          _issued = issued?.toElement(),
          operator = operator,
          reasonCode = reasonCode.ifEmpty { null },
          bodySite = bodySite,
          deviceName = deviceName?.value,
          _deviceName = deviceName?.toElement(),
          device = device,
          `height` = height?.value,
          _height = height?.toElement(),
          `width` = width?.value,
          _width = width?.toElement(),
          frames = frames?.value,
          _frames = frames?.toElement(),
          duration = duration?.value?.toString()?.toDouble(),
          _duration = duration?.toElement(),
          content = content,
          note = note.ifEmpty { null },
        )
      }
  }
}
