/*
 * Converts between the Media model and a flat, serializable shape in which each primitive field
 * appears as a raw value next to an underscore-prefixed Element partner, such as status and
 * _status. Decoding fills a MediaSurrogate, and toModel joins each value/Element pair back into
 * one typed wrapper (Uri, Code, Enumeration, Instant, PositiveInt, Decimal). fromModel does the
 * reverse, splitting every wrapper into its value and its Element. The file-wide UseSerializers
 * annotation makes DoubleSerializer handle every Double here, which is only duration.
 */
@file:UseSerializers(DoubleSerializer::class)

package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Media
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every field except content defaults to null, so input may leave them out; content has no default
 * and must be present. Paired fields are read together: for example, height and _height both feed
 * a single PositiveInt.
 */
@Serializable
public data class MediaSurrogate(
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
    var basedOn: List<Reference>? = null,
    var partOf: List<Reference>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var type: CodeableConcept? = null,
    var modality: CodeableConcept? = null,
    var view: CodeableConcept? = null,
    var subject: Reference? = null,
    var encounter: Reference? = null,
    var created: Media.Created? = null,
    var issued: String? = null,
    var _issued: Element? = null,
    var operator: Reference? = null,
    var reasonCode: List<CodeableConcept>? = null,
    var bodySite: CodeableConcept? = null,
    var deviceName: String? = null,
    var _deviceName: Element? = null,
    var device: Reference? = null,
    var height: Int? = null,
    var _height: Element? = null,
    var width: Int? = null,
    var _width: Element? = null,
    var frames: Int? = null,
    var _frames: Element? = null,
    var duration: Double? = null,
    var _duration: Element? = null,
    var content: Attachment,
    var note: List<Annotation>? = null,
) {

  /**
   * Missing lists become empty lists, so the model never holds null collections. status is the one
   * primitive forced non-null with !!, so a surrogate without status throws a NullPointerException
   * before Media is built. The raw status code goes through Media.EventStatus.fromCode. The issued
   * string is parsed with FhirDateTime.fromString before it is wrapped in Instant. The other
   * primitives pass their value/Element pair straight to the matching wrapper's of function.
   */
  public fun toModel(): Media =
      Media(
          id = id,
          meta = meta,
          implicitRules = Uri.of(implicitRules, _implicitRules),
          language = Code.of(language, _language),
          text = text,
          contained = contained ?: emptyList(),
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          identifier = identifier ?: emptyList(),
          basedOn = basedOn ?: emptyList(),
          partOf = partOf ?: emptyList(),
          status = Enumeration.of(Media.EventStatus.fromCode(status!!), _status),
          type = type,
          modality = modality,
          view = view,
          subject = subject,
          encounter = encounter,
          created = created,
          issued = Instant.of(FhirDateTime.fromString(issued), _issued),
          operator = operator,
          reasonCode = reasonCode ?: emptyList(),
          bodySite = bodySite,
          deviceName = dev.ohs.fhir.model.r4b.String.of(deviceName, _deviceName),
          device = device,
          height = PositiveInt.of(height, _height),
          width = PositiveInt.of(width, _width),
          frames = PositiveInt.of(frames, _frames),
          duration = Decimal.of(duration, _duration),
          content = content,
          note = note ?: emptyList(),
      )

  /**
   * Holds the only way to build a surrogate from a model, which is the reverse of toModel.
   */
  public companion object {

    // Empty lists become null through takeIf, which matches the constructor defaults. A round trip
    // therefore turns an empty list into null and then back into an empty list. Each optional
    // wrapper gives its value and its Element through safe calls, so an absent wrapper leaves both
    // fields null. status is not nullable on the model, so _status is always set. duration reaches
    // Double through the string form of its value, and issued is stored as the string form of its
    // FhirDateTime.
    public fun fromModel(model: Media): MediaSurrogate =
        MediaSurrogate(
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
            basedOn = model.basedOn.takeIf { it.isNotEmpty() },
            partOf = model.partOf.takeIf { it.isNotEmpty() },
            status = model.status.value?.code,
            _status = model.status.toElement(),
            type = model.type,
            modality = model.modality,
            view = model.view,
            subject = model.subject,
            encounter = model.encounter,
            created = model.created,
            issued = model.issued?.value?.toString(),
            _issued = model.issued?.toElement(),
            operator = model.operator,
            reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
            bodySite = model.bodySite,
            deviceName = model.deviceName?.value,
            _deviceName = model.deviceName?.toElement(),
            device = model.device,
            height = model.height?.value,
            _height = model.height?.toElement(),
            width = model.width?.value,
            _width = model.width?.toElement(),
            frames = model.frames?.value,
            _frames = model.frames?.toElement(),
            duration = model.duration?.value?.toString()?.toDouble(),
            _duration = model.duration?.toElement(),
            content = model.content,
            note = model.note.takeIf { it.isNotEmpty() },
        )
  }
}
