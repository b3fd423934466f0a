/*
 * Converts a Schedule between its model form and a flat surrogate for kotlinx.serialization. Each
 * primitive, here active and comment besides the common resource fields, travels as a value field
 * plus an underscore Element field. Each list is nullable in the surrogate and non-null in the
 * model. Decoding produces a surrogate that toModel turns into a Schedule, and encoding starts
 * from fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Schedule
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any of them may be missing from the input. active is held as a
 * nullable Boolean next to _active, so the value and its Element decode independently of each
 * other.
 */
@Serializable
internal data class ScheduleSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  var serviceCategory: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var actor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = PeriodSerializer::class)
  var planningHorizon: Period? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Builds the Schedule without any !! assertion, so a surrogate whose fields are all null still
   * converts. Lists become empty through orEmpty, and active and comment are rebuilt by Boolean.of
   * and String.of from their value and Element pairs.
   */
  fun toModel(): Schedule =
    Schedule(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
      serviceCategory = serviceCategory.orEmpty(),
      serviceType = serviceType.orEmpty(),
      specialty = specialty.orEmpty(),
      actor = actor.orEmpty(),
      planningHorizon = planningHorizon,
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
    )

  companion object {
    // Model primitives are split with ?.value and ?.toElement(), so an absent comment leaves both
    // comment and _comment null. Empty lists become null through takeIf; an empty actor list, for
    // instance, is written as null and comes back as an empty list on the next toModel.
    fun fromModel(model: Schedule): ScheduleSurrogate =
      ScheduleSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        serviceCategory = model.serviceCategory.takeIf { it.isNotEmpty() },
        serviceType = model.serviceType.takeIf { it.isNotEmpty() },
        specialty = model.specialty.takeIf { it.isNotEmpty() },
        actor = model.actor.takeIf { it.isNotEmpty() },
        planningHorizon = model.planningHorizon,
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
