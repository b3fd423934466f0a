/*
 * Maps a Provenance resource to and from a flat serializable form. toModel and fromModel are
 * inverse field-by-field copies: primitives split into a value and an underscore Element, and
 * lists become null when empty and empty when null. target, agent, entity and the occurred choice
 * pass through as model objects. recorded is the one field toModel insists on, and policy is the
 * one repeated primitive; each of them gets special handling.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Provenance
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class ProvenanceSurrogate(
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
  var target: List<Reference>? = null,
  var occurred: Provenance.Occurred? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  var policy: List<String?>? = null,
  var _policy: List<Element?>? = null,
  var location: Reference? = null,
  var reason: List<CodeableConcept>? = null,
  var activity: CodeableConcept? = null,
  var agent: List<Provenance.Agent>? = null,
  var entity: List<Provenance.Entity>? = null,
  var signature: List<Signature>? = null,
) {
  /**
   * recorded is parsed with FhirDateTime.fromString and wrapped as an Instant, and the !! throws
   * NullPointerException if Instant.of returns null. policy is rebuilt by pairing its value and
   * Element lists by index, padding an absent side with nulls to the other's length. Pairs for
   * which Uri.of returns null are dropped, and two null lists give an empty policy.
   */
  fun toModel(): Provenance = Provenance(
    id = this@ProvenanceSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    target = target.orEmpty(),
    occurred = occurred,
    recorded = Instant.of(FhirDateTime.fromString(recorded), _recorded)!!,
    policy = if (policy == null && _policy == null) emptyList() else (policy ?: List(_policy!!.size) { null }).zip(_policy ?: List(policy!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
    location = location,
    reason = reason.orEmpty(),
    activity = activity,
    agent = agent.orEmpty(),
    entity = entity.orEmpty(),
    signature = signature.orEmpty(),
  )

  companion object {
    // recorded becomes its value's toString plus its Element, the string form that toModel parses
    // back. Each policy list is kept only if it has a non-null entry, so the values and Elements
    // stay index-aligned when both are written, and an empty policy writes neither.
    fun fromModel(model: Provenance): ProvenanceSurrogate = ProvenanceSurrogate(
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
      target = model.target.ifEmpty { null },
      occurred = model.occurred,
      recorded = model.recorded.value?.toString(),
      _recorded = model.recorded.toElement(),
      policy = model.policy.map { it.value }.takeIf { l -> l.any { it != null } },
      _policy = model.policy.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      location = model.location,
      reason = model.reason.ifEmpty { null },
      activity = model.activity,
      agent = model.agent.ifEmpty { null },
      entity = model.entity.ifEmpty { null },
      signature = model.signature.ifEmpty { null },
    )
  }
}
