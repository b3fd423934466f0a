/*
 * Converts a Provenance resource to and from a flat serializable form. Each primitive is split
 * into a plain value property and an underscore-prefixed Element property, and each repeating
 * field is a nullable list. Complex fields such as references, agents, entities and signatures are
 * encoded by the serializers named in their annotations, so this class handles only the top-level
 * layout. toModel and fromModel mirror each other, so a property added to one must be added to the
 * other or it will not survive a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceEntitySerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceOccurredSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any of them may be missing from the input. Absent lists stay
 * null here and become empty lists only in toModel.
 */
@Serializable
internal data class ProvenanceSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var target: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ProvenanceOccurredSerializer::class) var occurred: Provenance.Occurred? = null,
  var recorded: String? = null,
  var _recorded: Element? = null,
  var policy: List<String?>? = null,
  var _policy: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  var authorization: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var activity: CodeableConcept? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var agent: List<@Serializable(with = ProvenanceAgentSerializer::class) Provenance.Agent>? = null,
  var entity: List<@Serializable(with = ProvenanceEntitySerializer::class) Provenance.Entity>? = null,
  var signature: List<@Serializable(with = SignatureSerializer::class) Signature>? = null,
) {
  // Wraps each value/Element pair with the matching primitive type's of function and replaces null
  // lists with empty ones. recorded is parsed by FhirDateTime.fromString before Instant.of wraps
  // it. For policy, a missing side is replaced by nulls sized to the other list, and zip pairs the
  // two lists by index. Uri.of then builds each entry, and the !! throws if Uri.of returns null.
  // For example, policy [a, b] with no _policy gives the pairs (a, null) and (b, null). When both
  // lists exist, zip stops at the shorter one.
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
      recorded = Instant.of(FhirDateTime.fromString(recorded), _recorded),
      policy = if (policy == null && _policy == null) { emptyList() } else { (policy ?: List(_policy!!.size) { null }).zip(_policy ?: List(policy!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      location = location,
      authorization = authorization.orEmpty(),
      activity = activity,
      basedOn = basedOn.orEmpty(),
      patient = patient,
      encounter = encounter,
      agent = agent.orEmpty(),
      entity = entity.orEmpty(),
      signature = signature.orEmpty(),
    )

  companion object {
    // Reverses toModel: each primitive is split into its value and its toElement() part, and empty
    // lists become null through ifEmpty. The policy values and elements are mapped from the same
    // list in the same order, so index i refers to one entry in both lists, and null holes stay in
    // place. Each list becomes null only when every entry is null, which also covers an empty
    // policy list.
    fun fromModel(model: Provenance): ProvenanceSurrogate =
      ProvenanceSurrogate(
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
        recorded = model.recorded?.value?.toString(),
        _recorded = model.recorded?.toElement(),
        policy = model.policy.map { it.value }.takeUnless { it.all { v -> v == null } },
        _policy = model.policy.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        location = model.location,
        authorization = model.authorization.ifEmpty { null },
        activity = model.activity,
        basedOn = model.basedOn.ifEmpty { null },
        patient = model.patient,
        encounter = model.encounter,
        agent = model.agent.ifEmpty { null },
        entity = model.entity.ifEmpty { null },
        signature = model.signature.ifEmpty { null },
      )
  }
}
