/*
 * Holds a flat, serializable form of an AuditEvent resource and converts it to and from the domain
 * model. Each primitive is split into a plain value field and an underscore-prefixed Element field
 * that carries that value's own id and extensions. toModel joins each pair back into a typed
 * primitive and turns absent lists into empty lists. fromModel splits each primitive again and
 * turns empty lists into null. Converting a model out and back in therefore keeps empty lists as
 * empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventEntitySerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventSourceSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer

import kotlinx.serialization.Serializable

/**
 * Every property except type and source has a null default, so a decoder may omit it; type and
 * source have no default, so decoding fails with a missing-field error when either is absent.
 */
@Serializable
internal data class AuditEventSurrogate(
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
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var agent: List<@Serializable(with = AuditEventAgentSerializer::class) AuditEvent.Agent>? = null,
  @Serializable(with = AuditEventSourceSerializer::class)
  var source: AuditEvent.Source,
  var entity: List<@Serializable(with = AuditEventEntitySerializer::class) AuditEvent.Entity>? =
    null
) {
  /**
   * The action and outcome enumerations are built only when the code or its Element is present, so
   * an element carrying only an extension still survives without a code. The !! on recorded makes
   * this throw NullPointerException whenever Instant.of yields null.
   */
  fun toModel(): AuditEvent {
    // Example: action = null and _action = null gives action = null. action = null with _action
    // set gives Enumeration.of(null, _action), keeping the extension but no code.
    return AuditEvent(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: emptyList(),
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        type = type,
        subtype = subtype ?: emptyList(),
        action =
          if (action == null && _action == null) null
          else Enumeration.of(action?.let { AuditEvent.AuditEventAction.fromCode(it) }, _action),
        period = period,
        recorded = Instant.of(FhirDateTime.fromString(recorded), _recorded)!!,
        outcome =
          if (outcome == null && _outcome == null) null
          else Enumeration.of(outcome?.let { AuditEvent.AuditEventOutcome.fromCode(it) }, _outcome),
        outcomeDesc = dev.ohs.fhir.model.r4b.String.of(outcomeDesc, _outcomeDesc),
        purposeOfEvent = purposeOfEvent ?: emptyList(),
        agent = agent ?: emptyList(),
        source = source,
        entity = entity ?: emptyList()
      )
  }

  /**
   * The only entry point for the model-to-surrogate direction; it pairs with the instance method
   * toModel.
   */
  companion object {
    /**
     * model.recorded is read without a null check, so the model always has a recorded value here.
     * Its inner value may still be null, leaving only _recorded filled.
     */
    fun fromModel(model: AuditEvent): AuditEventSurrogate {
      // Each optional primitive contributes two fields: its value, and its toElement() form, which
      // holds the id and extensions. ifEmpty { null } stores an empty model list as null. Example:
      // a model with no agents yields agent = null, and toModel turns that back into emptyList().
      return AuditEventSurrogate(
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
        type = model.type,
        subtype = model.subtype.ifEmpty { null },
        action = model.action?.value?.code,
        _action = model.action?.toElement(),
        period = model.period,
        recorded = model.recorded.value?.toString(),
        _recorded = model.recorded.toElement(),
        outcome = model.outcome?.value?.code,
        _outcome = model.outcome?.toElement(),
        outcomeDesc = model.outcomeDesc?.value,
        _outcomeDesc = model.outcomeDesc?.toElement(),
        purposeOfEvent = model.purposeOfEvent.ifEmpty { null },
        agent = model.agent.ifEmpty { null },
        source = model.source,
        entity = model.entity.ifEmpty { null }
      )
    }
  }
}
