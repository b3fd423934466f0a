/*
 * Models a provenance resource as an immutable data class with a mutable Builder, nested Agent and
 * Entity parts with their own builders, an Occurred choice type and the ProvenanceEntityRole code
 * enum. recorded is the one top-level field without a default, so it is the Builder's constructor
 * argument and toBuilder passes recorded.toBuilder() before copying the rest. Entity reuses the
 * Agent type for its own agent list, so the same Agent conversion code runs for agents at both
 * levels.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ProvenanceAgentSerializer
import dev.ohs.fhir.model.r4b.serializers.ProvenanceEntitySerializer
import dev.ohs.fhir.model.r4b.serializers.ProvenanceOccurredSerializer
import dev.ohs.fhir.model.r4b.serializers.ProvenanceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who, What, When for a set of resources. */
@SerialName("Provenance")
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
  val recorded: Instant,
  val policy: List<Uri> = emptyList(),
  val location: Reference? = null,
  val reason: List<CodeableConcept> = emptyList(),
  val activity: CodeableConcept? = null,
  val agent: List<Provenance.Agent> = emptyList(),
  val entity: List<Provenance.Entity> = emptyList(),
  val signature: List<Signature> = emptyList(),
) : DomainResource() {
  /**
   * Nested values become builders and repeated fields become new mutable lists, so the builder can
   * be edited without touching this resource.
   */
  override fun toBuilder(): Builder = Builder(recorded.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.target = target.map { it.toBuilder() }.toMutableList()
    // The occurred choice is shared as it is, since the choice wrappers declare no builder.
    b.occurred = occurred
    b.policy = policy.map { it.toBuilder() }.toMutableList()
    b.location = location?.toBuilder()
    b.reason = reason.map { it.toBuilder() }.toMutableList()
    b.activity = activity?.toBuilder()
    b.agent = agent.map { it.toBuilder() }.toMutableList()
    b.entity = entity.map { it.toBuilder() }.toMutableList()
    b.signature = signature.map { it.toBuilder() }.toMutableList()
  }

  /**
   * A builder can only be created with a recorded builder, which keeps build() able to supply the
   * required recorded value.
   */
  open class Builder(
    open var recorded: Instant.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var target: MutableList<Reference.Builder> = mutableListOf()
    open var occurred: Provenance.Occurred? = null
    open var policy: MutableList<Uri.Builder> = mutableListOf()
    open var location: Reference.Builder? = null
    open var reason: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var activity: CodeableConcept.Builder? = null
    open var agent: MutableList<Provenance.Agent.Builder> = mutableListOf()
    open var entity: MutableList<Provenance.Entity.Builder> = mutableListOf()
    open var signature: MutableList<Signature.Builder> = mutableListOf()

    /**
     * Unset nullable builders become null and empty lists stay empty, while recorded is always
     * built.
     */
    override fun build(): Provenance = Provenance(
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

  /**
   * One actor that took part in the activity; who is required and so is the Builder's constructor
   * argument, while type, role and onBehalfOf are optional.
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
  ) : BackboneElement() {
    /**
     * who is turned into a builder first because the Builder constructor needs it; role gets a new
     * mutable list of builders.
     */
    open fun toBuilder(): Builder = Builder(who.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.role = role.map { it.toBuilder() }.toMutableList()
      b.onBehalfOf = onBehalfOf?.toBuilder()
    }

    open class Builder(
      open var who: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var role: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var onBehalfOf: Reference.Builder? = null

      open fun build(): Provenance.Agent = Provenance.Agent(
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
   * A resource used in the activity; role and what are both required, so both are Builder
   * constructor arguments.
   */
  @Serializable(with = ProvenanceEntitySerializer::class)
  data class Entity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: Enumeration<Provenance.ProvenanceEntityRole>,
    val what: Reference,
    val agent: List<Provenance.Agent> = emptyList(),
  ) : BackboneElement() {
    /**
     * role is an Enumeration value passed unchanged, while what becomes a Reference.Builder.
     */
    open fun toBuilder(): Builder = Builder(role, what.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Nested agents are Provenance.Agent values, so they convert with the same Agent.toBuilder
      // used for the top-level agent list.
      b.agent = agent.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var role: Enumeration<Provenance.ProvenanceEntityRole>,
      open var what: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var agent: MutableList<Provenance.Agent.Builder> = mutableListOf()

      open fun build(): Provenance.Entity = Provenance.Entity(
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
   * When the activity took place, either as a Period or as a DateTime; the as* helpers are safe
   * casts that return null for the other variant.
   */
  @Serializable(with = ProvenanceOccurredSerializer::class)
  sealed interface Occurred {
    fun asPeriod(): Provenance.Occurred.Period? = this as? Provenance.Occurred.Period
    fun asDateTime(): Provenance.Occurred.DateTime? = this as? Provenance.Occurred.DateTime

    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Provenance.Occurred
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Provenance.Occurred

    companion object {
      /**
       * Period is checked first: given both a Period and a DateTime, the result wraps the Period
       * and the DateTime is dropped; given neither, it returns null.
       */
      fun from(
        occurredPeriod: dev.ohs.fhir.model.r4b.Period?,
        occurredDateTime: dev.ohs.fhir.model.r4b.DateTime?,
      ): Provenance.Occurred? = when {
        occurredPeriod != null -> Provenance.Occurred.Period(occurredPeriod)
        occurredDateTime != null -> Provenance.Occurred.DateTime(occurredDateTime)
        else -> null
      }
    }
  }

  /**
   * Roles an entity can play in the activity; each constant holds its wire code, code system and
   * display label.
   */
  enum class ProvenanceEntityRole(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Derivation("derivation", "http://hl7.org/fhir/provenance-entity-role", "Derivation"),
    Revision("revision", "http://hl7.org/fhir/provenance-entity-role", "Revision"),
    Quotation("quotation", "http://hl7.org/fhir/provenance-entity-role", "Quotation"),
    Source("source", "http://hl7.org/fhir/provenance-entity-role", "Source"),
    Removal("removal", "http://hl7.org/fhir/provenance-entity-role", "Removal"),
    ;

    /**
     * Prints the wire code, so Derivation prints as "derivation".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup from wire code to constant: "removal" gives Removal, and any other
       * text, including a different letter case, throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ProvenanceEntityRole =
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
}
