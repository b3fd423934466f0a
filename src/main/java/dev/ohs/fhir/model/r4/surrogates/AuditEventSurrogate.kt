/*
 * Converts between the AuditEvent model and a flat, serializable shape in which each primitive
 * field is split into a plain value and an underscore-prefixed Element. fromModel flattens a model
 * into that shape, and toModel rebuilds the model from it. Nested types such as Meta, Coding and
 * the Agent, Source and Entity parts are encoded through the serializers named on their fields.
 * Lists are null in the surrogate when empty, while the model always holds a list. The usual round
 * trips are fromModel then encode, and decode then toModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventEntitySerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventSourceSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer

import kotlinx.serialization.Serializable

/**
 * The type and source properties have no default, so kotlinx.serialization rejects input that
 * lacks either of them. The recorded property is nullable here, but toModel requires a value for
 * it.
 */
@Serializable
data class AuditEventSurrogate(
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
  @Serializable(with = CodingSerializer::class)
  var type: Coding,
  var subtype: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var action: String? = null,
  var _action: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  var outcome: String? = null,
  var _outcome: Element? = null,
  var outcomeDesc: String? = null,
  var _outcomeDesc: Element? = null,
  var purposeOfEvent:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var agent: List<@Serializable(with = AuditEventAgentSerializer::class) AuditEvent.Agent>? = null,
  @Serializable(with = AuditEventSourceSerializer::class)
  var source: AuditEvent.Source,
  var entity: List<@Serializable(with = AuditEventEntitySerializer::class) AuditEvent.Entity>? = null,
) {
  companion object {
    /**
     * Each primitive wrapper gives its raw value to the plain property and its toElement() to the
     * underscore property. Enumerations are stored by their code string, and recorded is stored as
     * the toString of its value. Empty lists become null through takeIf, so a model with no
     * subtype yields subtype = null.
     */
    fun fromModel(model: AuditEvent): AuditEventSurrogate {
      // The model's non-list objects, such as meta, text, period and source, are passed through as
      // they are rather than converted.
      return AuditEventSurrogate(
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
        type = model.type,
        subtype = model.subtype.takeIf { it.isNotEmpty() },
        action = model.action?.value?.code,
        _action = model.action?.toElement(),
        period = model.period,
        recorded = model.recorded.value?.toString(),
        _recorded = model.recorded.toElement(),
        outcome = model.outcome?.value?.code,
        _outcome = model.outcome?.toElement(),
        outcomeDesc = model.outcomeDesc?.value,
        _outcomeDesc = model.outcomeDesc?.toElement(),
        purposeOfEvent = model.purposeOfEvent.takeIf { it.isNotEmpty() },
        agent = model.agent.takeIf { it.isNotEmpty() },
        source = model.source,
        entity = model.entity.takeIf { it.isNotEmpty() },
      )
    }
  }

  /**
   * This reverses fromModel: the value and underscore pairs are merged back through each wrapper's
   * of() factory, and a null list becomes emptyList(). An empty list and a missing list therefore
   * both come back as an empty list.
   */
  fun toModel(): AuditEvent {
    // The !! on recorded throws a NullPointerException whenever Instant.of returns null, so
    // toModel fails for a surrogate that Instant.of cannot turn into an instant.
    return AuditEvent(
      id = id,
      meta = meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      subtype = subtype ?: emptyList(),
      action =
        if (this.action == null && _action == null) {
          // This branch is taken only when both the code and its element are absent, so a missing
          // action stays null instead of becoming an empty Enumeration.
          null
        } else {
          // An _action element without a code is carried into the model with a null value.
          Enumeration.of(this.action?.let { AuditEvent.AuditEventAction.fromCode(it) }, _action)
        },
      period = period,
      recorded =
        Instant.of(FhirDateTime.fromString(recorded), _recorded)!!,
      outcome =
        if (this.outcome == null && _outcome == null) {
          // A missing outcome stays null for the same reason. Otherwise fromCode maps the code
          // string back to an AuditEventOutcome.
          null
        } else {
          // Same rule as action: _outcome is kept even when outcome holds no code.
          Enumeration.of(this.outcome?.let { AuditEvent.AuditEventOutcome.fromCode(it) }, _outcome)
        },
      outcomeDesc = dev.ohs.fhir.model.r4.String.of(outcomeDesc, _outcomeDesc),
      purposeOfEvent = purposeOfEvent ?: emptyList(),
      agent = agent ?: emptyList(),
      source = source,
      entity = entity ?: emptyList(),
    )
  }
}
