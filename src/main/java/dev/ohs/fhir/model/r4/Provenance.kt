/*
 * Models the FHIR R4 Provenance resource, with nested Agent and Entity elements, the Occurred
 * choice type and the ProvenanceEntityRole code set, each immutable type paired with a mutable
 * Builder. toBuilder turns an instance and its children into builders and build turns them back,
 * so a change means calling toBuilder, editing, then calling build. Three resource fields have no
 * default: target, recorded and agent. The Builder takes all three in its constructor. Entity
 * reuses Agent, so an entity's agents go through the same Agent.Builder as the resource's own
 * agents.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r4.serializers.ProvenanceEntitySerializer
import dev.ohs.fhir.model.r4.serializers.ProvenanceOccurredSerializer
import dev.ohs.fhir.model.r4.serializers.ProvenanceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Provenance of a resource is a record that describes entities and processes involved in producing and delivering or otherwise influencing that resource. Provenance provides a critical foundation for assessing authenticity, enabling trust, and allowing reproducibility. Provenance assertions are a form of contextual metadata and can themselves become important records with their own provenance. Provenance statement indicates clinical significance in terms of confidence in authenticity, reliability, and trustworthiness, integrity, and stage in lifecycle (e.g. Document Completion - has the artifact been legally authenticated), all of which may impact security, privacy, and trust policies.
 */
@Serializable(with = ProvenanceSerializer::class)
@SerialName("Provenance")
public data class Provenance(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val target: List<Reference>,
  public val occurred: Provenance.Occurred? = null,
  public val recorded: Instant,
  public val policy: List<Uri> = emptyList(),
  public val location: Reference? = null,
  public val reason: List<CodeableConcept> = emptyList(),
  public val activity: CodeableConcept? = null,
  public val agent: List<Provenance.Agent>,
  public val entity: List<Provenance.Entity> = emptyList(),
  public val signature: List<Signature> = emptyList(),
) : DomainResource() {
  /**
   * Nested element whose only required property is who; role is a list and may be empty.
   */
  @Serializable(with = ProvenanceAgentSerializer::class)
  public data class Agent(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept? = null,
    public val role: List<CodeableConcept> = emptyList(),
    public val who: Reference,
    public val onBehalfOf: Reference? = null,
  ) : BackboneElement() {
    /**
     * Seeds the builder with who, then copies the optional fields; each role CodeableConcept
     * becomes its own builder in a new mutable list.
     */
    public fun toBuilder(): Builder =
      Builder(who.toBuilder()).apply {
        id = this@Agent.id
        extension = this@Agent.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Agent.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Agent.type?.toBuilder()
        role = this@Agent.role.map { it.toBuilder() }.toMutableList()
        onBehalfOf = this@Agent.onBehalfOf?.toBuilder()
      }

    /**
     * Mutable counterpart of Agent; who is a constructor parameter because Agent has no default
     * for it.
     */
    public class Builder(
      public var who: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var role: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var onBehalfOf: Reference.Builder? = null

      /**
       * Builds role in the builder's list order; an empty list gives an Agent with no roles.
       */
      public fun build(): Provenance.Agent =
        Provenance.Agent(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          role = role.map { it.build() },
          who = who.build(),
          onBehalfOf = onBehalfOf?.build(),
        )
    }
  }

  /**
   * Nested element that requires both a role code and a what reference; its agent list holds full
   * Agent values, the same type as the resource's agent list.
   */
  @Serializable(with = ProvenanceEntitySerializer::class)
  public data class Entity(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val role: Enumeration<Provenance.ProvenanceEntityRole>,
    public val what: Reference,
    public val agent: List<Provenance.Agent> = emptyList(),
  ) : BackboneElement() {
    /**
     * role is an Enumeration and is passed as-is, while what becomes a Reference builder and each
     * agent is converted through Agent.toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder(role, what.toBuilder()).apply {
        id = this@Entity.id
        extension = this@Entity.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Entity.modifierExtension.map { it.toBuilder() }.toMutableList()
        agent = this@Entity.agent.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Both role and what are constructor parameters because Entity defines no defaults for them.
     */
    public class Builder(
      public var role: Enumeration<Provenance.ProvenanceEntityRole>,
      public var what: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var agent: MutableList<Provenance.Agent.Builder> = mutableListOf()

      /**
       * Reassembles the entity; role goes in unchanged, and the agent builders are built in list
       * order.
       */
      public fun build(): Provenance.Entity =
        Provenance.Entity(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          role = role,
          what = what.build(),
          agent = agent.map { it.build() },
        )
    }
  }

  /**
   * Choice between a Period and a DateTime value, or nothing when the resource property is null;
   * the wrapped types use their full package because the short names mean the variants here.
   */
  @Serializable(with = ProvenanceOccurredSerializer::class)
  public sealed interface Occurred {
    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurred

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurred

    /**
     * Safe casts that return this for the matching variant and null otherwise.
     */
    public fun asPeriod(): Period? = this as? Period

    public fun asDateTime(): DateTime? = this as? DateTime

    public companion object {
      /**
       * Tests Period first: when both arguments are non-null, the DateTime is dropped and a Period
       * variant comes back, and both null gives null. This is the reverse of
       * Procedure.Performed.from, which tests DateTime first. Being internal, it can only be
       * called from code in this module.
       */
      internal fun from(
        periodValue: dev.ohs.fhir.model.r4.Period?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
      ): Occurred? =
        when {
          periodValue != null -> Period(periodValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          else -> null
        }
    }
  }

  /**
   * Entity role code set; each constant has its wire code, the shared system URI and a display
   * label.
   */
  public enum class ProvenanceEntityRole(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Derivation("derivation", "http://hl7.org/fhir/provenance-entity-role", "Derivation"),
    Revision("revision", "http://hl7.org/fhir/provenance-entity-role", "Revision"),
    Quotation("quotation", "http://hl7.org/fhir/provenance-entity-role", "Quotation"),
    Source("source", "http://hl7.org/fhir/provenance-entity-role", "Source"),
    Removal("removal", "http://hl7.org/fhir/provenance-entity-role", "Removal");

    /**
     * Returns the wire code, so Derivation prints as derivation.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup: source gives Source, while Source with a capital S throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ProvenanceEntityRole =
        when (code) {
          "derivation" -> Derivation
          "revision" -> Revision
          "quotation" -> Quotation
          "source" -> Source
          "removal" -> Removal
          else -> throw IllegalArgumentException("Unknown code $code for enum ProvenanceEntityRole")
        }
    }
  }

  /**
   * target, recorded and agent are converted before the apply block because the builder needs them
   * at construction. An empty target or agent list comes through as an empty mutable list.
   */
  public override fun toBuilder(): Builder =
    Builder(target.map { it.toBuilder() }.toMutableList(), recorded.toBuilder(), agent.map { it.toBuilder() }.toMutableList()).apply {
      id = this@Provenance.id
      meta = this@Provenance.meta?.toBuilder()
      implicitRules = this@Provenance.implicitRules?.toBuilder()
      language = this@Provenance.language?.toBuilder()
      text = this@Provenance.text?.toBuilder()
      contained = this@Provenance.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Provenance.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Provenance.modifierExtension.map { it.toBuilder() }.toMutableList()
      // Occurred has no builder, so the builder holds the same choice value and reassigning it
      // leaves this Provenance unchanged.
      occurred = this@Provenance.occurred
      policy = this@Provenance.policy.map { it.toBuilder() }.toMutableList()
      location = this@Provenance.location?.toBuilder()
      reason = this@Provenance.reason.map { it.toBuilder() }.toMutableList()
      activity = this@Provenance.activity?.toBuilder()
      // Entity.toBuilder also converts each entity's own agents, so nested agents become builders
      // in their own lists, apart from the top-level agent list.
      entity = this@Provenance.entity.map { it.toBuilder() }.toMutableList()
      signature = this@Provenance.signature.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of Provenance. The three constructor parameters are the resource's required
   * fields, and an empty target or agent list is accepted and builds an empty list.
   */
  public class Builder(
    public var target: MutableList<Reference.Builder>,
    public var recorded: Instant.Builder,
    public var agent: MutableList<Provenance.Agent.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Holds the immutable choice value; set a Period or DateTime variant, or null to leave the
     * property out.
     */
    public var occurred: Provenance.Occurred? = null

    public var policy: MutableList<Uri.Builder> = mutableListOf()

    public var location: Reference.Builder? = null

    public var reason: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var activity: CodeableConcept.Builder? = null

    public var entity: MutableList<Provenance.Entity.Builder> = mutableListOf()

    public var signature: MutableList<Signature.Builder> = mutableListOf()

    /**
     * Builds every child builder into the Provenance; list fields are built element by element, so
     * their order in the builder is their order in the result.
     */
    public override fun build(): Provenance =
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
        recorded = recorded.build(),
        policy = policy.map { it.build() },
        location = location?.build(),
        reason = reason.map { it.build() },
        activity = activity?.build(),
        agent = agent.map { it.build() },
        entity = entity.map { it.build() },
        signature = signature.map { it.build() },
      )
  }
}
