/*
 * Records a security audit event as an immutable tree: the event itself, its agents (each with an
 * optional network block), one source, and a list of entities with typed details, plus four coded
 * enumerations. Every level pairs a data class with an open Builder. toBuilder walks down the
 * tree, turning values into builders and seeding each Builder constructor with that level's
 * required fields, and build walks back up. An entity detail's value is a sealed choice whose from
 * factory picks the variant. Enums print as their code and parse back through fromCode, which
 * throws on unknown codes.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AuditEventAgentNetworkSerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventEntityDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventEntityDetailValueSerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventEntitySerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventSerializer
import dev.ohs.fhir.model.r4b.serializers.AuditEventSourceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Event record kept for security purposes. */
@SerialName("AuditEvent")
@Serializable(with = AuditEventSerializer::class)
data class AuditEvent(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val type: Coding,
  val subtype: List<Coding> = emptyList(),
  val action: Enumeration<AuditEvent.AuditEventAction>? = null,
  val period: Period? = null,
  val recorded: Instant,
  val outcome: Enumeration<AuditEvent.AuditEventOutcome>? = null,
  val outcomeDesc: dev.ohs.fhir.model.r4b.String? = null,
  val purposeOfEvent: List<CodeableConcept> = emptyList(),
  val agent: List<AuditEvent.Agent> = emptyList(),
  val source: AuditEvent.Source,
  val entity: List<AuditEvent.Entity> = emptyList(),
) : DomainResource() {
  /**
   * type, recorded and source are the three required fields, so each is turned into a builder and
   * passed to the constructor; source first builds its own observer builder. The rest are set
   * afterwards, with action and outcome handed over as the same Enumeration values.
   */
  override fun toBuilder(): Builder = Builder(type.toBuilder(), recorded.toBuilder(), source.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.subtype = subtype.map { it.toBuilder() }.toMutableList()
    b.action = action
    b.period = period?.toBuilder()
    b.outcome = outcome
    b.outcomeDesc = outcomeDesc?.toBuilder()
    b.purposeOfEvent = purposeOfEvent.map { it.toBuilder() }.toMutableList()
    b.agent = agent.map { it.toBuilder() }.toMutableList()
    b.entity = entity.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The constructor arguments mean an AuditEvent builder cannot exist without a type, a recorded
   * instant and a source, and build() calls build() on all three unconditionally.
   */
  open class Builder(
    open var type: Coding.Builder,
    open var recorded: Instant.Builder,
    open var source: AuditEvent.Source.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var subtype: MutableList<Coding.Builder> = mutableListOf()
    open var action: Enumeration<AuditEvent.AuditEventAction>? = null
    open var period: Period.Builder? = null
    open var outcome: Enumeration<AuditEvent.AuditEventOutcome>? = null
    open var outcomeDesc: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var purposeOfEvent: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var agent: MutableList<AuditEvent.Agent.Builder> = mutableListOf()
    open var entity: MutableList<AuditEvent.Entity.Builder> = mutableListOf()

    /**
     * Rebuilds the whole tree on each call, descending into agents, their networks, entities and
     * entity details. Lists keep their order, and empty builder lists give empty lists.
     */
    override fun build(): AuditEvent = AuditEvent(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      type = type.build(),
      subtype = subtype.map { it.build() },
      action = action,
      period = period?.build(),
      recorded = recorded.build(),
      outcome = outcome,
      outcomeDesc = outcomeDesc?.build(),
      purposeOfEvent = purposeOfEvent.map { it.build() },
      agent = agent.map { it.build() },
      source = source.build(),
      entity = entity.map { it.build() },
    )
  }

  /**
   * One actor in the event. requestor is its only required field. It is the model's own Boolean
   * type from this package, not kotlin.Boolean, which is why it is converted with toBuilder like
   * the other primitives.
   */
  @Serializable(with = AuditEventAgentSerializer::class)
  data class Agent(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val role: List<CodeableConcept> = emptyList(),
    val who: Reference? = null,
    val altId: dev.ohs.fhir.model.r4b.String? = null,
    val name: dev.ohs.fhir.model.r4b.String? = null,
    val requestor: Boolean,
    val location: Reference? = null,
    val policy: List<Uri> = emptyList(),
    val media: Coding? = null,
    val network: AuditEvent.Agent.Network? = null,
    val purposeOfUse: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * requestor seeds the constructor. The optional network becomes a Network.Builder only when
     * present, so a null network stays null in the builder.
     */
    open fun toBuilder(): Builder = Builder(requestor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.role = role.map { it.toBuilder() }.toMutableList()
      b.who = who?.toBuilder()
      b.altId = altId?.toBuilder()
      b.name = name?.toBuilder()
      b.location = location?.toBuilder()
      b.policy = policy.map { it.toBuilder() }.toMutableList()
      b.media = media?.toBuilder()
      b.network = network?.toBuilder()
      b.purposeOfUse = purposeOfUse.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Holds nested builders for every Agent field. Policy is a list of Uri builders and network is
     * a nested Network builder, so both can be edited in place before build().
     */
    open class Builder(
      open var requestor: Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var role: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var who: Reference.Builder? = null
      open var altId: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var location: Reference.Builder? = null
      open var policy: MutableList<Uri.Builder> = mutableListOf()
      open var media: Coding.Builder? = null
      open var network: AuditEvent.Agent.Network.Builder? = null
      open var purposeOfUse: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * requestor.build() always runs, and network?.build() recurses into Network.Builder.build
       * only when a network builder is set.
       */
      open fun build(): AuditEvent.Agent = AuditEvent.Agent(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        role = role.map { it.build() },
        who = who?.build(),
        altId = altId?.build(),
        name = name?.build(),
        requestor = requestor.build(),
        location = location?.build(),
        policy = policy.map { it.build() },
        media = media?.build(),
        network = network?.build(),
        purposeOfUse = purposeOfUse.map { it.build() },
      )
    }

    /**
     * An optional child of Agent with an address string and a type drawn from
     * AuditEventAgentNetworkType. Neither field is required, so its Builder takes no arguments.
     */
    @Serializable(with = AuditEventAgentNetworkSerializer::class)
    data class Network(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val address: dev.ohs.fhir.model.r4b.String? = null,
      val type: Enumeration<AuditEvent.AuditEventAgentNetworkType>? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.address = address?.toBuilder()
        // type is copied as the same Enumeration value, as with the other coded fields in this
        // file.
        b.type = type
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var address: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var type: Enumeration<AuditEvent.AuditEventAgentNetworkType>? = null

        /**
         * An empty builder yields a Network with all fields null and empty extension lists.
         */
        open fun build(): AuditEvent.Agent.Network = AuditEvent.Agent.Network(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          address = address?.build(),
          type = type,
        )
      }
    }
  }

  /**
   * Uses the single-letter codes C, R, U, D and E. The Kotlin names equal the codes and the
   * display carries the meaning; for example, R shows as Read/View/Print.
   */
  enum class AuditEventAction(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    C("C", "http://hl7.org/fhir/audit-event-action", "Create"),
    R("R", "http://hl7.org/fhir/audit-event-action", "Read/View/Print"),
    U("U", "http://hl7.org/fhir/audit-event-action", "Update"),
    D("D", "http://hl7.org/fhir/audit-event-action", "Delete"),
    E("E", "http://hl7.org/fhir/audit-event-action", "Execute"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup is case sensitive: fromCode("U") returns U, while fromCode("u") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AuditEventAction =
        when (code) {
          "C" -> C
          "R" -> R
          "U" -> U
          "D" -> D
          "E" -> E
          else -> throw IllegalArgumentException("Unknown code $code for enum AuditEventAction")
        }
    }
  }

  /**
   * The codes are the digit strings 1 to 5, so the constants take a leading underscore to form
   * valid identifiers, and the display label gives each its meaning.
   */
  enum class AuditEventAgentNetworkType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    _1("1", "http://hl7.org/fhir/network-type", "Machine Name"),
    _2("2", "http://hl7.org/fhir/network-type", "IP Address"),
    _3("3", "http://hl7.org/fhir/network-type", "Telephone Number"),
    _4("4", "http://hl7.org/fhir/network-type", "Email address"),
    _5("5", "http://hl7.org/fhir/network-type", "URI"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The argument must be the exact digit string: fromCode("2") returns _2, while "02", " 2" or
       * "6" throw IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AuditEventAgentNetworkType =
        when (code) {
          "1" -> _1
          "2" -> _2
          "3" -> _3
          "4" -> _4
          "5" -> _5
          else -> throw IllegalArgumentException("Unknown code $code for enum AuditEventAgentNetworkType")
        }
    }
  }

  /**
   * The outcome codes are 0, 4, 8 and 12, displayed from Success through Major failure. Only these
   * four strings are valid.
   */
  enum class AuditEventOutcome(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    _0("0", "http://hl7.org/fhir/audit-event-outcome", "Success"),
    _4("4", "http://hl7.org/fhir/audit-event-outcome", "Minor failure"),
    _8("8", "http://hl7.org/fhir/audit-event-outcome", "Serious failure"),
    _12("12", "http://hl7.org/fhir/audit-event-outcome", "Major failure"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on the string, not a number: fromCode("12") returns _12, but fromCode("3") throws
       * even though 3 lies between listed codes. AuditEventAgentNetworkType.fromCode would accept
       * "3", since each enum has its own table.
       */
      fun fromCode(code: kotlin.String): AuditEventOutcome =
        when (code) {
          "0" -> _0
          "4" -> _4
          "8" -> _8
          "12" -> _12
          else -> throw IllegalArgumentException("Unknown code $code for enum AuditEventOutcome")
        }
    }
  }

  /**
   * One thing the event touched, with a coded type, role, lifecycle and security labels, plus
   * optional details. Nothing is required, so its Builder has no constructor arguments.
   */
  @Serializable(with = AuditEventEntitySerializer::class)
  data class Entity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val what: Reference? = null,
    val type: Coding? = null,
    val role: Coding? = null,
    val lifecycle: Coding? = null,
    val securityLabel: List<Coding> = emptyList(),
    val name: dev.ohs.fhir.model.r4b.String? = null,
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val query: dev.ohs.fhir.model.r4b.Base64Binary? = null,
    val detail: List<AuditEvent.Entity.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each Coding and String becomes its builder only when present. Detail entries turn into
     * Detail builders, which keep their value as-is.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.what = what?.toBuilder()
      b.type = type?.toBuilder()
      b.role = role?.toBuilder()
      b.lifecycle = lifecycle?.toBuilder()
      b.securityLabel = securityLabel.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.description = description?.toBuilder()
      b.query = query?.toBuilder()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var what: Reference.Builder? = null
      open var type: Coding.Builder? = null
      open var role: Coding.Builder? = null
      open var lifecycle: Coding.Builder? = null
      open var securityLabel: MutableList<Coding.Builder> = mutableListOf()
      open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var query: dev.ohs.fhir.model.r4b.Base64Binary.Builder? = null
      open var detail: MutableList<AuditEvent.Entity.Detail.Builder> = mutableListOf()

      /**
       * Builds each Detail through its builder, so every entry in the result carries the type and
       * value currently on that builder.
       */
      open fun build(): AuditEvent.Entity = AuditEvent.Entity(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        what = what?.build(),
        type = type?.build(),
        role = role?.build(),
        lifecycle = lifecycle?.build(),
        securityLabel = securityLabel.map { it.build() },
        name = name?.build(),
        description = description?.build(),
        query = query?.build(),
        detail = detail.map { it.build() },
      )
    }

    /**
     * Pairs a required type string with a required value that is either a model String or a model
     * Base64Binary.
     */
    @Serializable(with = AuditEventEntityDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: dev.ohs.fhir.model.r4b.String,
      val value: AuditEvent.Entity.Detail.Value,
    ) : BackboneElement() {
      /**
       * Both required fields go to the constructor: type as a builder, and value as the same
       * sealed instance, because Value has no builder of its own.
       */
      open fun toBuilder(): Builder = Builder(type.toBuilder(), value).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var type: dev.ohs.fhir.model.r4b.String.Builder,
        open var value: AuditEvent.Entity.Detail.Value,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * type.build() is called each time, while value is passed through unchanged, so the built
         * detail shares its Value object with the builder.
         */
        open fun build(): AuditEvent.Entity.Detail = AuditEvent.Entity.Detail(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          value = value,
        )
      }

      /**
       * A closed choice between a model String and a model Base64Binary. asString and
       * asBase64Binary return the wrapper when it matches and null otherwise.
       */
      @Serializable(with = AuditEventEntityDetailValueSerializer::class)
      sealed interface Value {
        fun asString(): AuditEvent.Entity.Detail.Value.String? = this as? AuditEvent.Entity.Detail.Value.String
        fun asBase64Binary(): AuditEvent.Entity.Detail.Value.Base64Binary? = this as? AuditEvent.Entity.Detail.Value.Base64Binary

        data class String(val value: dev.ohs.fhir.model.r4b.String) : AuditEvent.Entity.Detail.Value
        data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : AuditEvent.Entity.Detail.Value

        companion object {
          /**
           * Picks a variant from two nullable inputs, with the string checked first: from(s, null)
           * and from(s, b) both give Value.String, from(null, b) gives Value.Base64Binary, and
           * from(null, null) gives null.
           */
          fun from(
            stringValue: dev.ohs.fhir.model.r4b.String?,
            base64BinaryValue: dev.ohs.fhir.model.r4b.Base64Binary?,
          ): AuditEvent.Entity.Detail.Value? = when {
            stringValue != null -> AuditEvent.Entity.Detail.Value.String(stringValue)
            base64BinaryValue != null -> AuditEvent.Entity.Detail.Value.Base64Binary(base64BinaryValue)
            else -> null
          }
        }
      }
    }
  }

  /**
   * Has one required field, observer, which seeds the Builder; site and the type codings are
   * optional.
   */
  @Serializable(with = AuditEventSourceSerializer::class)
  data class Source(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val site: dev.ohs.fhir.model.r4b.String? = null,
    val observer: Reference,
    val type: List<Coding> = emptyList(),
  ) : BackboneElement() {
    /**
     * observer is converted to a builder for the constructor. site stays null when absent, and
     * type becomes a new mutable list of Coding builders.
     */
    open fun toBuilder(): Builder = Builder(observer.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.site = site?.toBuilder()
      b.type = type.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var observer: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var site: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var type: MutableList<Coding.Builder> = mutableListOf()

      /**
       * observer.build() always runs, while site?.build() yields null when no site builder was
       * set.
       */
      open fun build(): AuditEvent.Source = AuditEvent.Source(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        site = site?.build(),
        observer = observer.build(),
        type = type.map { it.build() },
      )
    }
  }
}
