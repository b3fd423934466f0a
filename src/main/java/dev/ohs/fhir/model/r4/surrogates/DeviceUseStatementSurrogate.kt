/*
 * Converts a DeviceUseStatement to and from a flat, kotlinx-serializable shape that follows FHIR
 * JSON, where each primitive is a value property plus an underscore-prefixed Element property.
 * After decoding fills the surrogate, toModel rebuilds the model with the of factories, and
 * fromModel splits the model again for encoding. Lists are null here when they are empty in the
 * model and become empty again in toModel. subject and device have no defaults, so decoding fails
 * without them, and toModel also needs status.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DeviceUseStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceUseStatementTimingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * timing is a single property whose encoding is left to DeviceUseStatementTimingSerializer.
 */
@Serializable
internal data class DeviceUseStatementSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = DeviceUseStatementTimingSerializer::class)
  var timing: DeviceUseStatement.Timing? = null,
  var recordedOn: String? = null,
  var _recordedOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var source: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var device: Reference,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var bodySite: CodeableConcept? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // status!! throws NullPointerException when the status code is missing, even if _status is
  // present. recordedOn may stay null, because DateTime.of receives the parsed FhirDateTime and
  // the Element and its result is passed on without !!.
  fun toModel(): DeviceUseStatement =
    DeviceUseStatement(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      status = Enumeration.of(DeviceUseStatement.DeviceUseStatementStatus.fromCode(status!!), _status),
      subject = subject,
      derivedFrom = derivedFrom.orEmpty(),
      timing = timing,
      recordedOn = DateTime.of(FhirDateTime.fromString(recordedOn), _recordedOn),
      source = source,
      device = device,
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      bodySite = bodySite,
      note = note.orEmpty(),
    )

  companion object {
    // status is always present in the model, so only its code may be null. An absent recordedOn,
    // implicitRules or language gives null for both halves. recordedOn is written as the
    // FhirDateTime's toString text, which toModel parses back with fromString. Each list is stored
    // only when non-empty.
    fun fromModel(model: DeviceUseStatement): DeviceUseStatementSurrogate =
      DeviceUseStatementSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        subject = model.subject,
        derivedFrom = model.derivedFrom.takeIf { it.isNotEmpty() },
        timing = model.timing,
        recordedOn = model.recordedOn?.value?.toString(),
        _recordedOn = model.recordedOn?.toElement(),
        source = model.source,
        device = model.device,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        bodySite = model.bodySite,
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
