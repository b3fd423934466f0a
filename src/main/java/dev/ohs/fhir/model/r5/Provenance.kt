/*
 * Models a provenance record: the resources it targets, when and where something occurred, the
 * agents and entities involved, and signatures. The data class is immutable and round trips
 * through a Builder via toBuilder and build. No property is required, so an empty Builder builds
 * an instance with nothing set. Agent and Entity are backbone data classes that the builder keeps
 * as finished values. The occurred choice is a sealed interface whose variant is picked by its
 * companion from, and Entity codes its role with the ProvenanceEntityRole enum, which converts to
 * and from text codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceEntitySerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceOccurredSerializer
import dev.ohs.fhir.model.r5.serializers.ProvenanceSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Uses ProvenanceSerializer. recorded is an Instant, while the occurred choice carries either a
 * Period or a DateTime.
 */
@Serializable(with = ProvenanceSerializer::class)
data class Provenance(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val target: List<Reference> = emptyList(),
  val occurred: Provenance.Occurred? = null,
  val recorded: Instant? = null,
  val policy: List<Uri> = emptyList(),
  val location: Reference? = null,
  val authorization: List<CodeableReference> = emptyList(),
  val activity: CodeableConcept? = null,
  val basedOn: List<Reference> = emptyList(),
  val patient: Reference? = null,
  val encounter: Reference? = null,
  val agent: List<Provenance.Agent> = emptyList(),
  val entity: List<Provenance.Entity> = emptyList(),
  val signature: List<Signature> = emptyList(),
) : DomainResource() {
  /**
   * The Builder takes no arguments because every property here has a default. Single values map
   * through ?.toBuilder(), and lists map into new mutable lists.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.target = target.map { item -> item.toBuilder() }.toMutableList()
      // occurred has no builder form, so the same choice object is shared. agent and entity below
      // are likewise copied as values into new lists.
      it.occurred = occurred
      it.recorded = recorded?.toBuilder()
      it.policy = policy.map { item -> item.toBuilder() }.toMutableList()
      it.location = location?.toBuilder()
      it.authorization = authorization.map { item -> item.toBuilder() }.toMutableList()
      it.activity = activity?.toBuilder()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.patient = patient?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.agent = agent.toMutableList()
      it.entity = entity.toMutableList()
      it.signature = signature.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form whose fields all start null or empty and can be set in any order before build.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var target: MutableList<Reference.Builder> = mutableListOf()
    var occurred: Provenance.Occurred? = null
    var recorded: Instant.Builder? = null
    var policy: MutableList<Uri.Builder> = mutableListOf()
    var location: Reference.Builder? = null
    var authorization: MutableList<CodeableReference.Builder> = mutableListOf()
    var activity: CodeableConcept.Builder? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var patient: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    /**
     * Agents and entities are stored as finished values. To edit one, replace it, for example with
     * its data class copy.
     */
    var agent: MutableList<Provenance.Agent> = mutableListOf()
    var entity: MutableList<Provenance.Entity> = mutableListOf()
    var signature: MutableList<Signature.Builder> = mutableListOf()

    /**
     * Rebuilds each nested builder and passes occurred through. agent and entity are copied with
     * toList, so later edits to the builder do not leak into the result.
     */
    override fun build(): Provenance =
      Provenance(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        target = target.map { it.build() },
        occurred = occurred,
        recorded = recorded?.build(),
        policy = policy.map { it.build() },
        location = location?.build(),
        authorization = authorization.map { it.build() },
        activity = activity?.build(),
        basedOn = basedOn.map { it.build() },
        patient = patient?.build(),
        encounter = encounter?.build(),
        agent = agent.toList(),
        entity = entity.toList(),
        signature = signature.map { it.build() },
      )
  }

  /**
   * Backbone data class in which who is required and role can hold several codes.
   */
  @Serializable(with = ProvenanceAgentSerializer::class)
  data class Agent(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val role: List<CodeableConcept> = emptyList(),
    val who: Reference,
    val onBehalfOf: Reference? = null,
  ) : BackboneElement()

  /**
   * Backbone data class in which role and what are required. Its agent list reuses
   * Provenance.Agent, so the same type appears both on the record and nested inside each entity.
   */
  @Serializable(with = ProvenanceEntitySerializer::class)
  data class Entity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: Enumeration<Provenance.ProvenanceEntityRole>,
    val what: Reference,
    val agent: List<Provenance.Agent> = emptyList(),
  ) : BackboneElement()

  /**
   * Choice for occurred. The nested Period and DateTime shadow the package types, so the wrapped
   * values are fully qualified.
   */
  @Serializable(with = ProvenanceOccurredSerializer::class)
  sealed interface Occurred {
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Provenance.Occurred
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Provenance.Occurred

    fun asPeriod(): Period? = this as? Period
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Returns the Period variant whenever occurredPeriod is non-null, even if occurredDateTime
       * is also set. It returns DateTime only when the period is null, and null when both are
       * null.
       */
      internal fun from(
        occurredPeriod: dev.ohs.fhir.model.r5.Period?,
        occurredDateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): Provenance.Occurred? =
        when {
          occurredPeriod != null -> Period(occurredPeriod)
          occurredDateTime != null -> DateTime(occurredDateTime)
          else -> null
        }
    }
  }

  /**
   * Role codes for Entity.role, each with its text code, code system and display label.
   */
  enum class ProvenanceEntityRole(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Revision("revision", "http://hl7.org/fhir/provenance-entity-role", "Revision"),
    Quotation("quotation", "http://hl7.org/fhir/provenance-entity-role", "Quotation"),
    Source("source", "http://hl7.org/fhir/provenance-entity-role", "Source"),
    Instantiates("instantiates", "http://hl7.org/fhir/provenance-entity-role", "Instantiates"),
    Removal("removal", "http://hl7.org/fhir/provenance-entity-role", "Removal");

    /**
     * Prints the lowercase code, so Revision prints as revision.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly: source gives Source, while the capitalised Source or any unknown
       * text throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ProvenanceEntityRole =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ProvenanceEntityRole")
    }
  }
}
