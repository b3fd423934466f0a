/*
 * Converts a Provenance resource between the model and a flat @Serializable shape. Primitives are
 * split into a value and an underscore-named Element. recorded is an instant parsed with
 * FhirDateTime.fromString and rejoined through Instant.of. The repeating policy URIs travel as two
 * index-aligned lists of values and Elements. The occurred choice, agents, entities and signatures
 * are carried as model objects through their own serializers, and lists are null here and empty in
 * the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r4.serializers.ProvenanceEntitySerializer
import dev.ohs.fhir.model.r4.serializers.ProvenanceOccurredSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so decoding accepts any of them missing, even though toModel still
 * requires recorded.
 */
@Serializable
internal data class ProvenanceSurrogate(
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
  var target: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ProvenanceOccurredSerializer::class)
  var occurred: Provenance.Occurred? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  var policy: List<String?>? = null,
  var _policy: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var activity: CodeableConcept? = null,
  var agent: List<@Serializable(with = ProvenanceAgentSerializer::class) Provenance.Agent>? = null,
  var entity: List<@Serializable(with = ProvenanceEntitySerializer::class) Provenance.Entity>? = null,
  var signature: List<@Serializable(with = SignatureSerializer::class) Signature>? = null,
) {
  /**
   * recorded goes through Instant.of with !!, which throws NullPointerException when Instant.of
   * returns null. For policy, if both lists are null the result is empty. Otherwise a missing side
   * is filled with nulls to the other's length, and the lists are zipped, stopping at the shorter
   * one. Each pair goes through Uri.of, and mapNotNull drops null results. For example, policy
   * ["p"] with _policy null yields one Uri.of("p", null) call.
   */
  fun toModel(): Provenance =
    Provenance(
      id = id,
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
    // model.recorded is non-null, so it is always split into its toString value and its Element.
    // policy becomes two lists of the model list's length, and each is kept only if some entry in
    // it is non-null. Other lists become null when empty, which toModel reverses with orEmpty.
    fun fromModel(model: Provenance): ProvenanceSurrogate =
      ProvenanceSurrogate(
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
        target = model.target.takeIf { it.isNotEmpty() },
        occurred = model.occurred,
        recorded = model.recorded.value?.toString(),
        _recorded = model.recorded.toElement(),
        policy = model.policy.map { it.value }.takeIf { it.any { v -> v != null } },
        _policy = model.policy.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        location = model.location,
        reason = model.reason.takeIf { it.isNotEmpty() },
        activity = model.activity,
        agent = model.agent.takeIf { it.isNotEmpty() },
        entity = model.entity.takeIf { it.isNotEmpty() },
        signature = model.signature.takeIf { it.isNotEmpty() },
      )
  }
}
