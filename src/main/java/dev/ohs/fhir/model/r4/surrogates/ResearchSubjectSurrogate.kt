/*
 * Maps a ResearchSubject to and from its serializable surrogate. Each primitive is split into a
 * value field and an underscore Element field, and null lists are swapped for empty ones. Unlike
 * the other fields, study and individual have no defaults, so they are required both in the input
 * and in the model. toModel runs after decoding and fromModel runs before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.ResearchSubject
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * study and individual have no default, so kotlinx.serialization rejects input that lacks either
 * key with a MissingFieldException before toModel is reached. Every other field may be absent and
 * then stays null.
 */
@Serializable
internal data class ResearchSubjectSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class)
  var study: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var individual: Reference,
  var assignedArm: String? = null,
  var _assignedArm: Element? = null,
  var actualArm: String? = null,
  var _actualArm: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var consent: Reference? = null,
) {
  /**
   * Rebuilds the model. Lists go through orEmpty, assignedArm and actualArm join their value and
   * Element through String.of, and status is resolved by ResearchSubjectStatus.fromCode after
   * status!!, which throws when the status value was missing. study and individual pass through
   * unchanged because decoding already required them.
   */
  fun toModel(): ResearchSubject =
    ResearchSubject(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(ResearchSubject.ResearchSubjectStatus.fromCode(status!!), _status),
      period = period,
      study = study,
      individual = individual,
      assignedArm = dev.ohs.fhir.model.r4.String.of(assignedArm, _assignedArm),
      actualArm = dev.ohs.fhir.model.r4.String.of(actualArm, _actualArm),
      consent = consent,
    )

  companion object {
    // Splits the model back out. Only status, study and individual are read without a safe call,
    // because those model fields are non-null. Empty lists become null through takeIf, and
    // toModel's orEmpty turns them back into empty lists.
    fun fromModel(model: ResearchSubject): ResearchSubjectSurrogate =
      ResearchSubjectSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        period = model.period,
        study = model.study,
        individual = model.individual,
        assignedArm = model.assignedArm?.value,
        _assignedArm = model.assignedArm?.toElement(),
        actualArm = model.actualArm?.value,
        _actualArm = model.actualArm?.toElement(),
        consent = model.consent,
      )
  }
}
