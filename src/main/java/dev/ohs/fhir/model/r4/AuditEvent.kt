/*
 * Models a security audit record. type, recorded, the agent list and source are the only fields
 * without defaults. Nested types describe who acted (Agent, with Network), what reported the event
 * (Source) and what was touched (Entity, with Detail). Every class follows the same round trip:
 * toBuilder copies into a mutable Builder whose constructor takes the required fields, and build
 * copies back. Detail.value is a sealed choice between a String wrapper and a Base64Binary
 * wrapper. Three enums hold the action, network type and outcome codes, each with a fromCode
 * lookup that throws on an unknown code.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AuditEventAgentNetworkSerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventEntityDetailSerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventEntityDetailValueSerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventEntitySerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventSerializer
import dev.ohs.fhir.model.r4.serializers.AuditEventSourceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of an event made for purposes of maintaining a security log. Typical uses include detection of intrusion attempts and monitoring for inappropriate usage.
 */
@Serializable(with = AuditEventSerializer::class)
@SerialName("AuditEvent")
public data class AuditEvent(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val type: Coding,
  public val subtype: List<Coding> = emptyList(),
  public val action: Enumeration<AuditEvent.AuditEventAction>? = null,
  public val period: Period? = null,
  public val recorded: Instant,
  public val outcome: Enumeration<AuditEvent.AuditEventOutcome>? = null,
  public val outcomeDesc: dev.ohs.fhir.model.r4.String? = null,
  public val purposeOfEvent: List<CodeableConcept> = emptyList(),
  public val agent: List<AuditEvent.Agent>,
  public val source: AuditEvent.Source,
  public val entity: List<AuditEvent.Entity> = emptyList(),
) : DomainResource() {
  /**
   * One actor in the event. requestor is the only field without a default, and so the only
   * Agent.Builder constructor argument. network is an optional nested Network.
   */
  @Serializable(with = AuditEventAgentSerializer::class)
  public data class Agent(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept? = null,
    public val role: List<CodeableConcept> = emptyList(),
    public val who: Reference? = null,
    public val altId: dev.ohs.fhir.model.r4.String? = null,
    public val name: dev.ohs.fhir.model.r4.String? = null,
    public val requestor: Boolean,
    public val location: Reference? = null,
    public val policy: List<Uri> = emptyList(),
    public val media: Coding? = null,
    public val network: AuditEvent.Agent.Network? = null,
    public val purposeOfUse: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Network details of an agent. Both address and type are optional, so its Builder has no
     * constructor arguments.
     */
    @Serializable(with = AuditEventAgentNetworkSerializer::class)
    public data class Network(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val address: dev.ohs.fhir.model.r4.String? = null,
      public val type: Enumeration<AuditEvent.AuditEventAgentNetworkType>? = null,
    ) : BackboneElement() {
      /**
       * Copies each field into a new Builder. The extension lists become fresh MutableLists of
       * builders, and type, an Enumeration, is carried as the same instance.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Network.id
          extension = this@Network.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Network.modifierExtension.map { it.toBuilder() }.toMutableList()
          address = this@Network.address?.toBuilder()
          type = this@Network.type
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var address: dev.ohs.fhir.model.r4.String.Builder? = null

        public var type: Enumeration<AuditEvent.AuditEventAgentNetworkType>? = null

        /**
         * A null address builder gives a null address, and type is passed through unchanged.
         */
        public fun build(): AuditEvent.Agent.Network =
          AuditEvent.Agent.Network(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            address = address?.build(),
            type = type,
          )
      }
    }

    /**
     * requestor is the package Boolean type, which has its own builder, so it is converted with
     * toBuilder before it reaches the constructor. A present network is converted through
     * Network.toBuilder, and a null one stays null.
     */
    public fun toBuilder(): Builder =
      Builder(requestor.toBuilder()).apply {
        id = this@Agent.id
        extension = this@Agent.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Agent.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Agent.type?.toBuilder()
        role = this@Agent.role.map { it.toBuilder() }.toMutableList()
        who = this@Agent.who?.toBuilder()
        altId = this@Agent.altId?.toBuilder()
        name = this@Agent.name?.toBuilder()
        location = this@Agent.location?.toBuilder()
        policy = this@Agent.policy.map { it.toBuilder() }.toMutableList()
        media = this@Agent.media?.toBuilder()
        network = this@Agent.network?.toBuilder()
        purposeOfUse = this@Agent.purposeOfUse.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var requestor: Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var role: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var who: Reference.Builder? = null

      public var altId: dev.ohs.fhir.model.r4.String.Builder? = null

      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      public var location: Reference.Builder? = null

      public var policy: MutableList<Uri.Builder> = mutableListOf()

      public var media: Coding.Builder? = null

      public var network: AuditEvent.Agent.Network.Builder? = null

      public var purposeOfUse: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Builds nested values first: requestor and network go through their own builders before the
       * Agent is created. A null network builder gives a null network, and each policy Uri builder
       * is built in list order.
       */
      public fun build(): AuditEvent.Agent =
        AuditEvent.Agent(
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
  }

  /**
   * Describes what reported the event. observer is required and becomes the Source.Builder
   * constructor argument, while site and the type list are optional.
   */
  @Serializable(with = AuditEventSourceSerializer::class)
  public data class Source(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val site: dev.ohs.fhir.model.r4.String? = null,
    public val observer: Reference,
    public val type: List<Coding> = emptyList(),
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder(observer.toBuilder()).apply {
        id = this@Source.id
        extension = this@Source.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Source.modifierExtension.map { it.toBuilder() }.toMutableList()
        site = this@Source.site?.toBuilder()
        type = this@Source.type.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var observer: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var site: dev.ohs.fhir.model.r4.String.Builder? = null

      public var type: MutableList<Coding.Builder> = mutableListOf()

      /**
       * The observer builder is always built; site becomes null when its builder is null.
       */
      public fun build(): AuditEvent.Source =
        AuditEvent.Source(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          site = site?.build(),
          observer = observer.build(),
          type = type.map { it.build() },
        )
    }
  }

  /**
   * Something the event touched. Every field is optional, so Entity.Builder takes no arguments.
   * detail holds Detail entries, each with a required type and value.
   */
  @Serializable(with = AuditEventEntitySerializer::class)
  public data class Entity(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val what: Reference? = null,
    public val type: Coding? = null,
    public val role: Coding? = null,
    public val lifecycle: Coding? = null,
    public val securityLabel: List<Coding> = emptyList(),
    public val name: dev.ohs.fhir.model.r4.String? = null,
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val query: dev.ohs.fhir.model.r4.Base64Binary? = null,
    public val detail: List<AuditEvent.Entity.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * A named value attached to an entity: type names the detail and value carries it, and both
     * are required.
     */
    @Serializable(with = AuditEventEntityDetailSerializer::class)
    public data class Detail(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: dev.ohs.fhir.model.r4.String,
      public val `value`: AuditEvent.Entity.Detail.Value,
    ) : BackboneElement() {
      /**
       * Choice type for a detail value. Within this interface its variants String and Base64Binary
       * shadow the package types of the same names, which is why the wrapped values use fully
       * qualified names. asString and asBase64Binary return null when the value holds the other
       * variant.
       */
      @Serializable(with = AuditEventEntityDetailValueSerializer::class)
      public sealed interface Value {
        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

        public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Value

        public fun asString(): String? = this as? String

        public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

        public companion object {
          /**
           * The string wins when both are given: from(s, b) returns String(s) and drops b. Both
           * null returns null, which cannot be stored as a Detail value directly because that
           * field is non-null.
           */
          internal fun from(
            stringValue: dev.ohs.fhir.model.r4.String?,
            base64BinaryValue: dev.ohs.fhir.model.r4.Base64Binary?,
          ): Value? =
            when {
              stringValue != null -> String(stringValue)
              base64BinaryValue != null -> Base64Binary(base64BinaryValue)
              else -> null
            }
        }
      }

      /**
       * type is converted to its builder, but value is passed as the same instance because the
       * Value variants have no builders.
       */
      public fun toBuilder(): Builder =
        Builder(type.toBuilder(), `value`).apply {
          id = this@Detail.id
          extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var type: dev.ohs.fhir.model.r4.String.Builder,
        public var `value`: AuditEvent.Entity.Detail.Value,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds the type string and reuses the chosen Value as it is. The extension lists are
         * built element by element.
         */
        public fun build(): AuditEvent.Entity.Detail =
          AuditEvent.Entity.Detail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            `value` = `value`,
          )
      }
    }

    /**
     * Starts from an empty Builder and copies every field. The detail list is converted through
     * Detail.toBuilder, so nested details can be edited as well.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Entity.id
        extension = this@Entity.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Entity.modifierExtension.map { it.toBuilder() }.toMutableList()
        what = this@Entity.what?.toBuilder()
        type = this@Entity.type?.toBuilder()
        role = this@Entity.role?.toBuilder()
        lifecycle = this@Entity.lifecycle?.toBuilder()
        securityLabel = this@Entity.securityLabel.map { it.toBuilder() }.toMutableList()
        name = this@Entity.name?.toBuilder()
        description = this@Entity.description?.toBuilder()
        query = this@Entity.query?.toBuilder()
        detail = this@Entity.detail.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var what: Reference.Builder? = null

      public var type: Coding.Builder? = null

      public var role: Coding.Builder? = null

      public var lifecycle: Coding.Builder? = null

      public var securityLabel: MutableList<Coding.Builder> = mutableListOf()

      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      public var query: dev.ohs.fhir.model.r4.Base64Binary.Builder? = null

      public var detail: MutableList<AuditEvent.Entity.Detail.Builder> = mutableListOf()

      /**
       * Each call yields a new Entity. Detail builders are built in list order, so the details
       * keep their order.
       */
      public fun build(): AuditEvent.Entity =
        AuditEvent.Entity(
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
  }

  /**
   * Codes are single uppercase letters that match the constant names, so in this enum the name and
   * the code coincide.
   */
  public enum class AuditEventAction(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    C("C", "http://hl7.org/fhir/audit-event-action", "Create"),
    R("R", "http://hl7.org/fhir/audit-event-action", "Read/View/Print"),
    U("U", "http://hl7.org/fhir/audit-event-action", "Update"),
    D("D", "http://hl7.org/fhir/audit-event-action", "Delete"),
    E("E", "http://hl7.org/fhir/audit-event-action", "Execute");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The match is case-sensitive: fromCode("R") returns R, while fromCode("r") throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AuditEventAction =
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
   * Codes are digit strings, and Kotlin identifiers cannot start with a digit, so each constant is
   * its code prefixed with an underscore: code 2 is _2.
   */
  public enum class AuditEventAgentNetworkType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    _1("1", "http://hl7.org/fhir/network-type", "Machine Name"),
    _2("2", "http://hl7.org/fhir/network-type", "IP Address"),
    _3("3", "http://hl7.org/fhir/network-type", "Telephone Number"),
    _4("4", "http://hl7.org/fhir/network-type", "Email address"),
    _5("5", "http://hl7.org/fhir/network-type", "URI");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code text exactly, so fromCode("3") returns _3, while fromCode("03") or
       * fromCode("6") throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AuditEventAgentNetworkType =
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
   * The outcome codes are 0, 4, 8 and 12, with gaps between them. They get a leading underscore
   * for the same identifier reason as the network types.
   */
  public enum class AuditEventOutcome(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    _0("0", "http://hl7.org/fhir/audit-event-outcome", "Success"),
    _4("4", "http://hl7.org/fhir/audit-event-outcome", "Minor failure"),
    _8("8", "http://hl7.org/fhir/audit-event-outcome", "Serious failure"),
    _12("12", "http://hl7.org/fhir/audit-event-outcome", "Major failure");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The lookup is by string, not by number: fromCode("12") returns _12, while fromCode("012")
       * or fromCode("2") throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AuditEventOutcome =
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
   * The four fields without defaults are converted first and passed to the Builder constructor.
   * type, recorded and source go through their own toBuilder, and agent becomes a new MutableList
   * of Agent builders. The remaining fields are copied inside apply.
   */
  public override fun toBuilder(): Builder =
    Builder(type.toBuilder(), recorded.toBuilder(), agent.map { it.toBuilder() }.toMutableList(), source.toBuilder()).apply {
      id = this@AuditEvent.id
      meta = this@AuditEvent.meta?.toBuilder()
      implicitRules = this@AuditEvent.implicitRules?.toBuilder()
      language = this@AuditEvent.language?.toBuilder()
      text = this@AuditEvent.text?.toBuilder()
      contained = this@AuditEvent.contained.map { it.toBuilder() }.toMutableList()
      extension = this@AuditEvent.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@AuditEvent.modifierExtension.map { it.toBuilder() }.toMutableList()
      subtype = this@AuditEvent.subtype.map { it.toBuilder() }.toMutableList()
      // action and outcome are Enumerations, so the builder receives the same instances. The other
      // fields are converted to builders.
      action = this@AuditEvent.action
      period = this@AuditEvent.period?.toBuilder()
      outcome = this@AuditEvent.outcome
      outcomeDesc = this@AuditEvent.outcomeDesc?.toBuilder()
      purposeOfEvent = this@AuditEvent.purposeOfEvent.map { it.toBuilder() }.toMutableList()
      entity = this@AuditEvent.entity.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of AuditEvent, extending DomainResource.Builder. The four constructor
   * arguments match the required fields, and everything else starts as null or an empty list.
   */
  public class Builder(
    public var type: Coding.Builder,
    public var recorded: Instant.Builder,
    public var agent: MutableList<AuditEvent.Agent.Builder>,
    public var source: AuditEvent.Source.Builder,
  ) : DomainResource.Builder() {
    /**
     * A plain kotlin.String, copied without conversion in both toBuilder and build.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var subtype: MutableList<Coding.Builder> = mutableListOf()

    public var action: Enumeration<AuditEvent.AuditEventAction>? = null

    public var period: Period.Builder? = null

    public var outcome: Enumeration<AuditEvent.AuditEventOutcome>? = null

    public var outcomeDesc: dev.ohs.fhir.model.r4.String.Builder? = null

    public var purposeOfEvent: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var entity: MutableList<AuditEvent.Entity.Builder> = mutableListOf()

    /**
     * Builds a new AuditEvent on each call and builds every nested builder along the way,
     * including each Agent with its network, the Source and each Entity with its details. One call
     * therefore produces the whole tree.
     */
    public override fun build(): AuditEvent =
      AuditEvent(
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
}
