/*
 * Models the ExampleScenario resource as immutable data classes: actors, resource instances with
 * their versions and contained references, and processes made of steps. A step can hold an
 * operation, nested processes, and alternatives that again hold steps. Each class pairs with a
 * Builder: toBuilder walks the whole tree turning every nested element into its builder, and build
 * walks it back. A change deep inside a process is therefore made on the builder tree and then
 * built from the root. Process and Step contain each other, so both conversions recurse as deep as
 * the nesting goes. Three enums hold the coded values.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ExampleScenarioActorSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioInstanceSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioInstanceVersionSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessStepAlternativeSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessStepOperationSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioProcessStepSerializer
import dev.ohs.fhir.model.r4.serializers.ExampleScenarioSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Example of workflow instance.
 */
@Serializable(with = ExampleScenarioSerializer::class)
@SerialName("ExampleScenario")
public data class ExampleScenario(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val copyright: Markdown? = null,
  public val purpose: Markdown? = null,
  public val actor: List<ExampleScenario.Actor> = emptyList(),
  public val instance: List<ExampleScenario.Instance> = emptyList(),
  public val process: List<ExampleScenario.Process> = emptyList(),
  public val workflow: List<Canonical> = emptyList(),
) : DomainResource() {
  /**
   * A participant in the scenario, identified by actorId and classed by the actor-type enum below;
   * both have no defaults. Operation's initiator and receiver are plain String values rather than
   * references to Actor instances.
   */
  @Serializable(with = ExampleScenarioActorSerializer::class)
  public data class Actor(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val actorId: String,
    public val type: Enumeration<ExampleScenario.ExampleScenarioActorType>,
    public val name: String? = null,
    public val description: Markdown? = null,
  ) : BackboneElement() {
    /**
     * actorId becomes a String.Builder and type is passed as is; together they fill the Builder
     * constructor. name and description stay null when absent because of the safe call. The
     * extension lists are rebuilt as new mutable lists of element builders.
     */
    public fun toBuilder(): Builder =
      Builder(actorId.toBuilder(), type).apply {
        id = this@Actor.id
        extension = this@Actor.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Actor.modifierExtension.map { it.toBuilder() }.toMutableList()
        name = this@Actor.name?.toBuilder()
        description = this@Actor.description?.toBuilder()
      }

    /**
     * The required actorId and type are constructor parameters. Both are vars, so they can be
     * replaced after construction but never set to null. The optional fields start null or empty.
     */
    public class Builder(
      public var actorId: String.Builder,
      public var type: Enumeration<ExampleScenario.ExampleScenarioActorType>,
    ) {
      public var id: kotlin.String? = null

      /**
       * Element builders rather than values, kept in order; build converts each one, so editing an
       * entry here changes the next built Actor.
       */
      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var name: String.Builder? = null

      public var description: Markdown.Builder? = null

      /**
       * Builds actorId unconditionally because it is non-null, and the optional elements only when
       * set. Each call yields a new Actor from whatever the builder holds at that moment.
       */
      public fun build(): ExampleScenario.Actor =
        ExampleScenario.Actor(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          actorId = actorId.build(),
          type = type,
          name = name?.build(),
          description = description?.build(),
        )
    }
  }

  /**
   * A resource taking part in the scenario, keyed by resourceId and typed by the ResourceType enum
   * below. Its versions and contained instances are nested lists that default to empty, so an
   * instance with no versions is representable.
   */
  @Serializable(with = ExampleScenarioInstanceSerializer::class)
  public data class Instance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val resourceId: String,
    public val resourceType: Enumeration<ExampleScenario.ResourceType>,
    public val name: String? = null,
    public val description: Markdown? = null,
    public val version: List<ExampleScenario.Instance.Version> = emptyList(),
    public val containedInstance: List<ExampleScenario.Instance.ContainedInstance> = emptyList(),
  ) : BackboneElement() {
    /**
     * One version of an instance. Both versionId and description are required here, while
     * description on Instance itself is optional.
     */
    @Serializable(with = ExampleScenarioInstanceVersionSerializer::class)
    public data class Version(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val versionId: String,
      public val description: Markdown,
    ) : BackboneElement() {
      /**
       * Both required fields become builders and go into the constructor. Only id and the two
       * extension lists are left for the apply block.
       */
      public fun toBuilder(): Builder =
        Builder(versionId.toBuilder(), description.toBuilder()).apply {
          id = this@Version.id
          extension = this@Version.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Version.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Takes both required fields as non-null builders, so a Version builder cannot exist without
       * a versionId and description.
       */
      public class Builder(
        public var versionId: String.Builder,
        public var description: Markdown.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds both required builders unconditionally. If either were swapped for a
         * null-returning builder, that would show up here, since the data class fields are
         * non-null.
         */
        public fun build(): ExampleScenario.Instance.Version =
          ExampleScenario.Instance.Version(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            versionId = versionId.build(),
            description = description.build(),
          )
      }
    }

    /**
     * Points at another instance by resourceId and, optionally, a versionId. The same type is
     * reused by Operation for its request and response, so its builder also appears there.
     */
    @Serializable(with = ExampleScenarioInstanceContainedInstanceSerializer::class)
    public data class ContainedInstance(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val resourceId: String,
      public val versionId: String? = null,
    ) : BackboneElement() {
      /**
       * resourceId goes into the constructor. versionId is optional and stays null when absent.
       * The extension lists become fresh mutable lists of builders.
       */
      public fun toBuilder(): Builder =
        Builder(resourceId.toBuilder()).apply {
          id = this@ContainedInstance.id
          extension = this@ContainedInstance.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@ContainedInstance.modifierExtension.map { it.toBuilder() }.toMutableList()
          versionId = this@ContainedInstance.versionId?.toBuilder()
        }

      /**
       * Holds the one required field, resourceId, as a constructor argument; everything else
       * defaults to null or empty.
       */
      public class Builder(
        public var resourceId: String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var versionId: String.Builder? = null

        /**
         * Builds resourceId always and versionId only when set, giving a new ContainedInstance on
         * each call.
         */
        public fun build(): ExampleScenario.Instance.ContainedInstance =
          ExampleScenario.Instance.ContainedInstance(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            resourceId = resourceId.build(),
            versionId = versionId?.build(),
          )
      }
    }

    /**
     * Converts the version and containedInstance lists through their own toBuilder, one nesting
     * level down. The returned builder owns fresh mutable lists of nested builders. For example,
     * an instance with two versions gives a builder whose version list holds two Version.Builder
     * entries in the same order.
     */
    public fun toBuilder(): Builder =
      Builder(resourceId.toBuilder(), resourceType).apply {
        id = this@Instance.id
        extension = this@Instance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Instance.modifierExtension.map { it.toBuilder() }.toMutableList()
        name = this@Instance.name?.toBuilder()
        description = this@Instance.description?.toBuilder()
        version = this@Instance.version.map { it.toBuilder() }.toMutableList()
        containedInstance = this@Instance.containedInstance.map { it.toBuilder() }.toMutableList()
      }

    /**
     * resourceId and resourceType are required and so taken in the constructor. resourceType stays
     * an enum Enumeration, not a builder, so it is shared with the source value when created by
     * toBuilder.
     */
    public class Builder(
      public var resourceId: String.Builder,
      public var resourceType: Enumeration<ExampleScenario.ResourceType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var name: String.Builder? = null

      public var description: Markdown.Builder? = null

      /**
       * Holds nested Version builders, not values. build calls build on each, so an entry edited
       * here appears in the next built Instance.
       */
      public var version: MutableList<ExampleScenario.Instance.Version.Builder> = mutableListOf()

      public var containedInstance: MutableList<ExampleScenario.Instance.ContainedInstance.Builder> = mutableListOf()

      /**
       * Builds each nested list in order and assembles a new Instance. An Instance.Builder with
       * empty lists gives an Instance whose version and containedInstance are empty.
       */
      public fun build(): ExampleScenario.Instance =
        ExampleScenario.Instance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          resourceId = resourceId.build(),
          resourceType = resourceType,
          name = name?.build(),
          description = description?.build(),
          version = version.map { it.build() },
          containedInstance = containedInstance.map { it.build() },
        )
    }
  }

  /**
   * A titled sequence of steps with optional pre- and post-conditions; title is the only required
   * field. Steps can contain further processes, so a Process is the root of a tree whose depth
   * only the data limits.
   */
  @Serializable(with = ExampleScenarioProcessSerializer::class)
  public data class Process(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val title: String,
    public val description: Markdown? = null,
    public val preConditions: Markdown? = null,
    public val postConditions: Markdown? = null,
    public val step: List<ExampleScenario.Process.Step> = emptyList(),
  ) : BackboneElement() {
    /**
     * Has no field without a default, so an empty Step can be constructed. The constructor accepts
     * any combination of nested processes, a pause flag, an operation and alternatives.
     */
    @Serializable(with = ExampleScenarioProcessStepSerializer::class)
    public data class Step(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val process: List<ExampleScenario.Process> = emptyList(),
      public val pause: Boolean? = null,
      public val operation: ExampleScenario.Process.Step.Operation? = null,
      public val alternative: List<ExampleScenario.Process.Step.Alternative> = emptyList(),
    ) : BackboneElement() {
      /**
       * One exchange within a step. number is its only required field. initiator and receiver are
       * plain String values, while request and response reuse ContainedInstance to name the
       * resources involved.
       */
      @Serializable(with = ExampleScenarioProcessStepOperationSerializer::class)
      public data class Operation(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val number: String,
        public val type: String? = null,
        public val name: String? = null,
        public val initiator: String? = null,
        public val receiver: String? = null,
        public val description: Markdown? = null,
        public val initiatorActive: Boolean? = null,
        public val receiverActive: Boolean? = null,
        public val request: ExampleScenario.Instance.ContainedInstance? = null,
        public val response: ExampleScenario.Instance.ContainedInstance? = null,
      ) : BackboneElement() {
        /**
         * number goes into the constructor. Each of the ten optional fields becomes a builder or
         * stays null, including the two ContainedInstance references, which turn into
         * ContainedInstance.Builder objects.
         */
        public fun toBuilder(): Builder =
          Builder(number.toBuilder()).apply {
            id = this@Operation.id
            extension = this@Operation.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Operation.modifierExtension.map { it.toBuilder() }.toMutableList()
            type = this@Operation.type?.toBuilder()
            name = this@Operation.name?.toBuilder()
            initiator = this@Operation.initiator?.toBuilder()
            receiver = this@Operation.receiver?.toBuilder()
            description = this@Operation.description?.toBuilder()
            initiatorActive = this@Operation.initiatorActive?.toBuilder()
            receiverActive = this@Operation.receiverActive?.toBuilder()
            request = this@Operation.request?.toBuilder()
            response = this@Operation.response?.toBuilder()
          }

        /**
         * Only number is required. The rest default to null or empty, so a minimal operation is
         * just a numbered step.
         */
        public class Builder(
          public var number: String.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var type: String.Builder? = null

          public var name: String.Builder? = null

          public var initiator: String.Builder? = null

          public var receiver: String.Builder? = null

          public var description: Markdown.Builder? = null

          /**
           * Optional flag kept in the model's own Boolean builder; null here means the built
           * Operation has no value for it, which is distinct from false.
           */
          public var initiatorActive: Boolean.Builder? = null

          public var receiverActive: Boolean.Builder? = null

          /**
           * Builder for the request's ContainedInstance; build turns it into a value only when it
           * is non-null. response works the same way.
           */
          public var request: ExampleScenario.Instance.ContainedInstance.Builder? = null

          public var response: ExampleScenario.Instance.ContainedInstance.Builder? = null

          /**
           * Builds number always and each optional field only when it is set, including the nested
           * request and response builders, and returns a new Operation.
           */
          public fun build(): ExampleScenario.Process.Step.Operation =
            ExampleScenario.Process.Step.Operation(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              number = number.build(),
              type = type?.build(),
              name = name?.build(),
              initiator = initiator?.build(),
              receiver = receiver?.build(),
              description = description?.build(),
              initiatorActive = initiatorActive?.build(),
              receiverActive = receiverActive?.build(),
              request = request?.build(),
              response = response?.build(),
            )
        }
      }

      /**
       * A titled branch holding its own list of steps. This makes the Step type reachable again
       * from inside a Step, the second path of recursion next to Step.process.
       */
      @Serializable(with = ExampleScenarioProcessStepAlternativeSerializer::class)
      public data class Alternative(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val title: String,
        public val description: Markdown? = null,
        public val step: List<ExampleScenario.Process.Step> = emptyList(),
      ) : BackboneElement() {
        /**
         * Maps step through Step.toBuilder, which in turn maps its alternatives back here. The
         * conversion therefore recurses until it reaches steps with no alternatives or processes.
         */
        public fun toBuilder(): Builder =
          Builder(title.toBuilder()).apply {
            id = this@Alternative.id
            extension = this@Alternative.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Alternative.modifierExtension.map { it.toBuilder() }.toMutableList()
            description = this@Alternative.description?.toBuilder()
            step = this@Alternative.step.map { it.toBuilder() }.toMutableList()
          }

        /**
         * title is required and is the constructor argument; description and step start null and
         * empty.
         */
        public class Builder(
          public var title: String.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var description: Markdown.Builder? = null

          /**
           * Step builders for this branch, built in list order when the Alternative is built.
           */
          public var step: MutableList<ExampleScenario.Process.Step.Builder> = mutableListOf()

          /**
           * Builds title and each step in order. Each step builds its own subtree before this
           * Alternative is returned.
           */
          public fun build(): ExampleScenario.Process.Step.Alternative =
            ExampleScenario.Process.Step.Alternative(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              title = title.build(),
              description = description?.build(),
              step = step.map { it.build() },
            )
        }
      }

      /**
       * Uses the no-argument Builder because Step has no required field. process and alternative
       * are mapped recursively through Process.toBuilder and Alternative.toBuilder. For example, a
       * step holding one process of two steps gives one Process.Builder whose step list has two
       * Step.Builder entries.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Step.id
          extension = this@Step.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Step.modifierExtension.map { it.toBuilder() }.toMutableList()
          process = this@Step.process.map { it.toBuilder() }.toMutableList()
          pause = this@Step.pause?.toBuilder()
          operation = this@Step.operation?.toBuilder()
          alternative = this@Step.alternative.map { it.toBuilder() }.toMutableList()
        }

      /**
       * All fields are optional, matching the Step data class. process holds Process.Builder
       * entries, so a step builder reaches back into the enclosing type.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var process: MutableList<ExampleScenario.Process.Builder> = mutableListOf()

        /**
         * Null means no pause value at all, distinct from a built false.
         */
        public var pause: Boolean.Builder? = null

        public var operation: ExampleScenario.Process.Step.Operation.Builder? = null

        public var alternative: MutableList<ExampleScenario.Process.Step.Alternative.Builder> = mutableListOf()

        /**
         * Builds nested processes, the operation and the alternatives recursively. An untouched
         * builder yields a Step with empty lists and a null pause and operation.
         */
        public fun build(): ExampleScenario.Process.Step =
          ExampleScenario.Process.Step(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            process = process.map { it.build() },
            pause = pause?.build(),
            operation = operation?.build(),
            alternative = alternative.map { it.build() },
          )
      }
    }

    /**
     * title goes into the constructor. The optional markdown fields become builders when present,
     * and step is mapped through Step.toBuilder, which starts the recursive walk through the tree
     * below this process.
     */
    public fun toBuilder(): Builder =
      Builder(title.toBuilder()).apply {
        id = this@Process.id
        extension = this@Process.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Process.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Process.description?.toBuilder()
        preConditions = this@Process.preConditions?.toBuilder()
        postConditions = this@Process.postConditions?.toBuilder()
        step = this@Process.step.map { it.toBuilder() }.toMutableList()
      }

    /**
     * title is the single required field. The markdown fields start null and the step list starts
     * empty.
     */
    public class Builder(
      public var title: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: Markdown.Builder? = null

      public var preConditions: Markdown.Builder? = null

      public var postConditions: Markdown.Builder? = null

      /**
       * Step builders owned by this process builder. Editing a nested step means reaching it
       * through this list before building.
       */
      public var step: MutableList<ExampleScenario.Process.Step.Builder> = mutableListOf()

      /**
       * Builds title and every step in order. Each step completes its own subtree before this
       * Process is constructed, so the work grows with the total number of nested elements.
       */
      public fun build(): ExampleScenario.Process =
        ExampleScenario.Process(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          title = title.build(),
          description = description?.build(),
          preConditions = preConditions?.build(),
          postConditions = postConditions?.build(),
          step = step.map { it.build() },
        )
    }
  }

  /**
   * The two actor kinds. The display text need not equal the code (Entity shows System), so code
   * is what toString returns and what fromCode reads.
   */
  public enum class ExampleScenarioActorType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Person("person", "http://hl7.org/fhir/examplescenario-actor-type", "Person"),
    Entity("entity", "http://hl7.org/fhir/examplescenario-actor-type", "System");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only the exact codes person and entity. Anything else, including Person or System,
       * throws IllegalArgumentException with the rejected code in the message.
       */
      public fun fromCode(code: kotlin.String): ExampleScenarioActorType =
        when (code) {
          "person" -> Person
          "entity" -> Entity
          else -> throw IllegalArgumentException("Unknown code $code for enum ExampleScenarioActorType")
        }
    }
  }

  /**
   * The resource type names used by Instance.resourceType. For every entry, the code and display
   * equal the constant name, and all entries share one code system URI. Adding an entry also needs
   * a matching branch in fromCode below, since that lookup is written out by hand.
   */
  public enum class ResourceType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Account("Account", "http://hl7.org/fhir/resource-types", "Account"),
    ActivityDefinition("ActivityDefinition", "http://hl7.org/fhir/resource-types", "ActivityDefinition"),
    AdverseEvent("AdverseEvent", "http://hl7.org/fhir/resource-types", "AdverseEvent"),
    AllergyIntolerance("AllergyIntolerance", "http://hl7.org/fhir/resource-types", "AllergyIntolerance"),
    Appointment("Appointment", "http://hl7.org/fhir/resource-types", "Appointment"),
    AppointmentResponse("AppointmentResponse", "http://hl7.org/fhir/resource-types", "AppointmentResponse"),
    AuditEvent("AuditEvent", "http://hl7.org/fhir/resource-types", "AuditEvent"),
    Basic("Basic", "http://hl7.org/fhir/resource-types", "Basic"),
    Binary("Binary", "http://hl7.org/fhir/resource-types", "Binary"),
    BiologicallyDerivedProduct("BiologicallyDerivedProduct", "http://hl7.org/fhir/resource-types", "BiologicallyDerivedProduct"),
    BodyStructure("BodyStructure", "http://hl7.org/fhir/resource-types", "BodyStructure"),
    Bundle("Bundle", "http://hl7.org/fhir/resource-types", "Bundle"),
    CapabilityStatement("CapabilityStatement", "http://hl7.org/fhir/resource-types", "CapabilityStatement"),
    CarePlan("CarePlan", "http://hl7.org/fhir/resource-types", "CarePlan"),
    CareTeam("CareTeam", "http://hl7.org/fhir/resource-types", "CareTeam"),
    CatalogEntry("CatalogEntry", "http://hl7.org/fhir/resource-types", "CatalogEntry"),
    ChargeItem("ChargeItem", "http://hl7.org/fhir/resource-types", "ChargeItem"),
    ChargeItemDefinition("ChargeItemDefinition", "http://hl7.org/fhir/resource-types", "ChargeItemDefinition"),
    Claim("Claim", "http://hl7.org/fhir/resource-types", "Claim"),
    ClaimResponse("ClaimResponse", "http://hl7.org/fhir/resource-types", "ClaimResponse"),
    ClinicalImpression("ClinicalImpression", "http://hl7.org/fhir/resource-types", "ClinicalImpression"),
    CodeSystem("CodeSystem", "http://hl7.org/fhir/resource-types", "CodeSystem"),
    Communication("Communication", "http://hl7.org/fhir/resource-types", "Communication"),
    CommunicationRequest("CommunicationRequest", "http://hl7.org/fhir/resource-types", "CommunicationRequest"),
    CompartmentDefinition("CompartmentDefinition", "http://hl7.org/fhir/resource-types", "CompartmentDefinition"),
    Composition("Composition", "http://hl7.org/fhir/resource-types", "Composition"),
    ConceptMap("ConceptMap", "http://hl7.org/fhir/resource-types", "ConceptMap"),
    Condition("Condition", "http://hl7.org/fhir/resource-types", "Condition"),
    Consent("Consent", "http://hl7.org/fhir/resource-types", "Consent"),
    Contract("Contract", "http://hl7.org/fhir/resource-types", "Contract"),
    Coverage("Coverage", "http://hl7.org/fhir/resource-types", "Coverage"),
    CoverageEligibilityRequest("CoverageEligibilityRequest", "http://hl7.org/fhir/resource-types", "CoverageEligibilityRequest"),
    CoverageEligibilityResponse("CoverageEligibilityResponse", "http://hl7.org/fhir/resource-types", "CoverageEligibilityResponse"),
    DetectedIssue("DetectedIssue", "http://hl7.org/fhir/resource-types", "DetectedIssue"),
    Device("Device", "http://hl7.org/fhir/resource-types", "Device"),
    DeviceDefinition("DeviceDefinition", "http://hl7.org/fhir/resource-types", "DeviceDefinition"),
    DeviceMetric("DeviceMetric", "http://hl7.org/fhir/resource-types", "DeviceMetric"),
    DeviceRequest("DeviceRequest", "http://hl7.org/fhir/resource-types", "DeviceRequest"),
    DeviceUseStatement("DeviceUseStatement", "http://hl7.org/fhir/resource-types", "DeviceUseStatement"),
    DiagnosticReport("DiagnosticReport", "http://hl7.org/fhir/resource-types", "DiagnosticReport"),
    DocumentManifest("DocumentManifest", "http://hl7.org/fhir/resource-types", "DocumentManifest"),
    DocumentReference("DocumentReference", "http://hl7.org/fhir/resource-types", "DocumentReference"),
    DomainResource("DomainResource", "http://hl7.org/fhir/resource-types", "DomainResource"),
    EffectEvidenceSynthesis("EffectEvidenceSynthesis", "http://hl7.org/fhir/resource-types", "EffectEvidenceSynthesis"),
    Encounter("Encounter", "http://hl7.org/fhir/resource-types", "Encounter"),
    Endpoint("Endpoint", "http://hl7.org/fhir/resource-types", "Endpoint"),
    EnrollmentRequest("EnrollmentRequest", "http://hl7.org/fhir/resource-types", "EnrollmentRequest"),
    EnrollmentResponse("EnrollmentResponse", "http://hl7.org/fhir/resource-types", "EnrollmentResponse"),
    EpisodeOfCare("EpisodeOfCare", "http://hl7.org/fhir/resource-types", "EpisodeOfCare"),
    EventDefinition("EventDefinition", "http://hl7.org/fhir/resource-types", "EventDefinition"),
    Evidence("Evidence", "http://hl7.org/fhir/resource-types", "Evidence"),
    EvidenceVariable("EvidenceVariable", "http://hl7.org/fhir/resource-types", "EvidenceVariable"),
    ExampleScenario("ExampleScenario", "http://hl7.org/fhir/resource-types", "ExampleScenario"),
    ExplanationOfBenefit("ExplanationOfBenefit", "http://hl7.org/fhir/resource-types", "ExplanationOfBenefit"),
    FamilyMemberHistory("FamilyMemberHistory", "http://hl7.org/fhir/resource-types", "FamilyMemberHistory"),
    Flag("Flag", "http://hl7.org/fhir/resource-types", "Flag"),
    Goal("Goal", "http://hl7.org/fhir/resource-types", "Goal"),
    GraphDefinition("GraphDefinition", "http://hl7.org/fhir/resource-types", "GraphDefinition"),
    Group("Group", "http://hl7.org/fhir/resource-types", "Group"),
    GuidanceResponse("GuidanceResponse", "http://hl7.org/fhir/resource-types", "GuidanceResponse"),
    HealthcareService("HealthcareService", "http://hl7.org/fhir/resource-types", "HealthcareService"),
    ImagingStudy("ImagingStudy", "http://hl7.org/fhir/resource-types", "ImagingStudy"),
    Immunization("Immunization", "http://hl7.org/fhir/resource-types", "Immunization"),
    ImmunizationEvaluation("ImmunizationEvaluation", "http://hl7.org/fhir/resource-types", "ImmunizationEvaluation"),
    ImmunizationRecommendation("ImmunizationRecommendation", "http://hl7.org/fhir/resource-types", "ImmunizationRecommendation"),
    ImplementationGuide("ImplementationGuide", "http://hl7.org/fhir/resource-types", "ImplementationGuide"),
    InsurancePlan("InsurancePlan", "http://hl7.org/fhir/resource-types", "InsurancePlan"),
    Invoice("Invoice", "http://hl7.org/fhir/resource-types", "Invoice"),
    Library("Library", "http://hl7.org/fhir/resource-types", "Library"),
    Linkage("Linkage", "http://hl7.org/fhir/resource-types", "Linkage"),
    List("List", "http://hl7.org/fhir/resource-types", "List"),
    Location("Location", "http://hl7.org/fhir/resource-types", "Location"),
    Measure("Measure", "http://hl7.org/fhir/resource-types", "Measure"),
    MeasureReport("MeasureReport", "http://hl7.org/fhir/resource-types", "MeasureReport"),
    Media("Media", "http://hl7.org/fhir/resource-types", "Media"),
    Medication("Medication", "http://hl7.org/fhir/resource-types", "Medication"),
    MedicationAdministration("MedicationAdministration", "http://hl7.org/fhir/resource-types", "MedicationAdministration"),
    MedicationDispense("MedicationDispense", "http://hl7.org/fhir/resource-types", "MedicationDispense"),
    MedicationKnowledge("MedicationKnowledge", "http://hl7.org/fhir/resource-types", "MedicationKnowledge"),
    MedicationRequest("MedicationRequest", "http://hl7.org/fhir/resource-types", "MedicationRequest"),
    MedicationStatement("MedicationStatement", "http://hl7.org/fhir/resource-types", "MedicationStatement"),
    MedicinalProduct("MedicinalProduct", "http://hl7.org/fhir/resource-types", "MedicinalProduct"),
    MedicinalProductAuthorization("MedicinalProductAuthorization", "http://hl7.org/fhir/resource-types", "MedicinalProductAuthorization"),
    MedicinalProductContraindication("MedicinalProductContraindication", "http://hl7.org/fhir/resource-types", "MedicinalProductContraindication"),
    MedicinalProductIndication("MedicinalProductIndication", "http://hl7.org/fhir/resource-types", "MedicinalProductIndication"),
    MedicinalProductIngredient("MedicinalProductIngredient", "http://hl7.org/fhir/resource-types", "MedicinalProductIngredient"),
    MedicinalProductInteraction("MedicinalProductInteraction", "http://hl7.org/fhir/resource-types", "MedicinalProductInteraction"),
    MedicinalProductManufactured("MedicinalProductManufactured", "http://hl7.org/fhir/resource-types", "MedicinalProductManufactured"),
    MedicinalProductPackaged("MedicinalProductPackaged", "http://hl7.org/fhir/resource-types", "MedicinalProductPackaged"),
    MedicinalProductPharmaceutical("MedicinalProductPharmaceutical", "http://hl7.org/fhir/resource-types", "MedicinalProductPharmaceutical"),
    MedicinalProductUndesirableEffect("MedicinalProductUndesirableEffect", "http://hl7.org/fhir/resource-types", "MedicinalProductUndesirableEffect"),
    MessageDefinition("MessageDefinition", "http://hl7.org/fhir/resource-types", "MessageDefinition"),
    MessageHeader("MessageHeader", "http://hl7.org/fhir/resource-types", "MessageHeader"),
    MolecularSequence("MolecularSequence", "http://hl7.org/fhir/resource-types", "MolecularSequence"),
    NamingSystem("NamingSystem", "http://hl7.org/fhir/resource-types", "NamingSystem"),
    NutritionOrder("NutritionOrder", "http://hl7.org/fhir/resource-types", "NutritionOrder"),
    Observation("Observation", "http://hl7.org/fhir/resource-types", "Observation"),
    ObservationDefinition("ObservationDefinition", "http://hl7.org/fhir/resource-types", "ObservationDefinition"),
    OperationDefinition("OperationDefinition", "http://hl7.org/fhir/resource-types", "OperationDefinition"),
    OperationOutcome("OperationOutcome", "http://hl7.org/fhir/resource-types", "OperationOutcome"),
    Organization("Organization", "http://hl7.org/fhir/resource-types", "Organization"),
    OrganizationAffiliation("OrganizationAffiliation", "http://hl7.org/fhir/resource-types", "OrganizationAffiliation"),
    Parameters("Parameters", "http://hl7.org/fhir/resource-types", "Parameters"),
    Patient("Patient", "http://hl7.org/fhir/resource-types", "Patient"),
    PaymentNotice("PaymentNotice", "http://hl7.org/fhir/resource-types", "PaymentNotice"),
    PaymentReconciliation("PaymentReconciliation", "http://hl7.org/fhir/resource-types", "PaymentReconciliation"),
    Person("Person", "http://hl7.org/fhir/resource-types", "Person"),
    PlanDefinition("PlanDefinition", "http://hl7.org/fhir/resource-types", "PlanDefinition"),
    Practitioner("Practitioner", "http://hl7.org/fhir/resource-types", "Practitioner"),
    PractitionerRole("PractitionerRole", "http://hl7.org/fhir/resource-types", "PractitionerRole"),
    Procedure("Procedure", "http://hl7.org/fhir/resource-types", "Procedure"),
    Provenance("Provenance", "http://hl7.org/fhir/resource-types", "Provenance"),
    Questionnaire("Questionnaire", "http://hl7.org/fhir/resource-types", "Questionnaire"),
    QuestionnaireResponse("QuestionnaireResponse", "http://hl7.org/fhir/resource-types", "QuestionnaireResponse"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/resource-types", "RelatedPerson"),
    RequestGroup("RequestGroup", "http://hl7.org/fhir/resource-types", "RequestGroup"),
    ResearchDefinition("ResearchDefinition", "http://hl7.org/fhir/resource-types", "ResearchDefinition"),
    ResearchElementDefinition("ResearchElementDefinition", "http://hl7.org/fhir/resource-types", "ResearchElementDefinition"),
    ResearchStudy("ResearchStudy", "http://hl7.org/fhir/resource-types", "ResearchStudy"),
    ResearchSubject("ResearchSubject", "http://hl7.org/fhir/resource-types", "ResearchSubject"),
    Resource("Resource", "http://hl7.org/fhir/resource-types", "Resource"),
    RiskAssessment("RiskAssessment", "http://hl7.org/fhir/resource-types", "RiskAssessment"),
    RiskEvidenceSynthesis("RiskEvidenceSynthesis", "http://hl7.org/fhir/resource-types", "RiskEvidenceSynthesis"),
    Schedule("Schedule", "http://hl7.org/fhir/resource-types", "Schedule"),
    SearchParameter("SearchParameter", "http://hl7.org/fhir/resource-types", "SearchParameter"),
    ServiceRequest("ServiceRequest", "http://hl7.org/fhir/resource-types", "ServiceRequest"),
    Slot("Slot", "http://hl7.org/fhir/resource-types", "Slot"),
    Specimen("Specimen", "http://hl7.org/fhir/resource-types", "Specimen"),
    SpecimenDefinition("SpecimenDefinition", "http://hl7.org/fhir/resource-types", "SpecimenDefinition"),
    StructureDefinition("StructureDefinition", "http://hl7.org/fhir/resource-types", "StructureDefinition"),
    StructureMap("StructureMap", "http://hl7.org/fhir/resource-types", "StructureMap"),
    Subscription("Subscription", "http://hl7.org/fhir/resource-types", "Subscription"),
    Substance("Substance", "http://hl7.org/fhir/resource-types", "Substance"),
    SubstanceNucleicAcid("SubstanceNucleicAcid", "http://hl7.org/fhir/resource-types", "SubstanceNucleicAcid"),
    SubstancePolymer("SubstancePolymer", "http://hl7.org/fhir/resource-types", "SubstancePolymer"),
    SubstanceProtein("SubstanceProtein", "http://hl7.org/fhir/resource-types", "SubstanceProtein"),
    SubstanceReferenceInformation("SubstanceReferenceInformation", "http://hl7.org/fhir/resource-types", "SubstanceReferenceInformation"),
    SubstanceSourceMaterial("SubstanceSourceMaterial", "http://hl7.org/fhir/resource-types", "SubstanceSourceMaterial"),
    SubstanceSpecification("SubstanceSpecification", "http://hl7.org/fhir/resource-types", "SubstanceSpecification"),
    SupplyDelivery("SupplyDelivery", "http://hl7.org/fhir/resource-types", "SupplyDelivery"),
    SupplyRequest("SupplyRequest", "http://hl7.org/fhir/resource-types", "SupplyRequest"),
    Task("Task", "http://hl7.org/fhir/resource-types", "Task"),
    TerminologyCapabilities("TerminologyCapabilities", "http://hl7.org/fhir/resource-types", "TerminologyCapabilities"),
    TestReport("TestReport", "http://hl7.org/fhir/resource-types", "TestReport"),
    TestScript("TestScript", "http://hl7.org/fhir/resource-types", "TestScript"),
    ValueSet("ValueSet", "http://hl7.org/fhir/resource-types", "ValueSet"),
    VerificationResult("VerificationResult", "http://hl7.org/fhir/resource-types", "VerificationResult"),
    VisionPrescription("VisionPrescription", "http://hl7.org/fhir/resource-types", "VisionPrescription");

    /**
     * Returns the code, which here is the same text as the constant name, so toString and name
     * agree for every entry.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive lookup over every entry: Patient is accepted and patient throws
       * IllegalArgumentException with the code in the message. Inside this enum, the bare name
       * List in the branch refers to the constant, not kotlin.collections.List, so the branch
       * returns a ResourceType.
       */
      public fun fromCode(code: kotlin.String): ResourceType =
        when (code) {
          "Account" -> Account
          "ActivityDefinition" -> ActivityDefinition
          "AdverseEvent" -> AdverseEvent
          "AllergyIntolerance" -> AllergyIntolerance
          "Appointment" -> Appointment
          "AppointmentResponse" -> AppointmentResponse
          "AuditEvent" -> AuditEvent
          "Basic" -> Basic
          "Binary" -> Binary
          "BiologicallyDerivedProduct" -> BiologicallyDerivedProduct
          "BodyStructure" -> BodyStructure
          "Bundle" -> Bundle
          "CapabilityStatement" -> CapabilityStatement
          "CarePlan" -> CarePlan
          "CareTeam" -> CareTeam
          "CatalogEntry" -> CatalogEntry
          "ChargeItem" -> ChargeItem
          "ChargeItemDefinition" -> ChargeItemDefinition
          "Claim" -> Claim
          "ClaimResponse" -> ClaimResponse
          "ClinicalImpression" -> ClinicalImpression
          "CodeSystem" -> CodeSystem
          "Communication" -> Communication
          "CommunicationRequest" -> CommunicationRequest
          "CompartmentDefinition" -> CompartmentDefinition
          "Composition" -> Composition
          "ConceptMap" -> ConceptMap
          "Condition" -> Condition
          "Consent" -> Consent
          "Contract" -> Contract
          "Coverage" -> Coverage
          "CoverageEligibilityRequest" -> CoverageEligibilityRequest
          "CoverageEligibilityResponse" -> CoverageEligibilityResponse
          "DetectedIssue" -> DetectedIssue
          "Device" -> Device
          "DeviceDefinition" -> DeviceDefinition
          "DeviceMetric" -> DeviceMetric
          "DeviceRequest" -> DeviceRequest
          "DeviceUseStatement" -> DeviceUseStatement
          "DiagnosticReport" -> DiagnosticReport
          "DocumentManifest" -> DocumentManifest
          "DocumentReference" -> DocumentReference
          "DomainResource" -> DomainResource
          "EffectEvidenceSynthesis" -> EffectEvidenceSynthesis
          "Encounter" -> Encounter
          "Endpoint" -> Endpoint
          "EnrollmentRequest" -> EnrollmentRequest
          "EnrollmentResponse" -> EnrollmentResponse
          "EpisodeOfCare" -> EpisodeOfCare
          "EventDefinition" -> EventDefinition
          "Evidence" -> Evidence
          "EvidenceVariable" -> EvidenceVariable
          "ExampleScenario" -> ExampleScenario
          "ExplanationOfBenefit" -> ExplanationOfBenefit
          "FamilyMemberHistory" -> FamilyMemberHistory
          "Flag" -> Flag
          "Goal" -> Goal
          "GraphDefinition" -> GraphDefinition
          "Group" -> Group
          "GuidanceResponse" -> GuidanceResponse
          "HealthcareService" -> HealthcareService
          "ImagingStudy" -> ImagingStudy
          "Immunization" -> Immunization
          "ImmunizationEvaluation" -> ImmunizationEvaluation
          "ImmunizationRecommendation" -> ImmunizationRecommendation
          "ImplementationGuide" -> ImplementationGuide
          "InsurancePlan" -> InsurancePlan
          "Invoice" -> Invoice
          "Library" -> Library
          "Linkage" -> Linkage
          "List" -> List
          "Location" -> Location
          "Measure" -> Measure
          "MeasureReport" -> MeasureReport
          "Media" -> Media
          "Medication" -> Medication
          "MedicationAdministration" -> MedicationAdministration
          "MedicationDispense" -> MedicationDispense
          "MedicationKnowledge" -> MedicationKnowledge
          "MedicationRequest" -> MedicationRequest
          "MedicationStatement" -> MedicationStatement
          "MedicinalProduct" -> MedicinalProduct
          "MedicinalProductAuthorization" -> MedicinalProductAuthorization
          "MedicinalProductContraindication" -> MedicinalProductContraindication
          "MedicinalProductIndication" -> MedicinalProductIndication
          "MedicinalProductIngredient" -> MedicinalProductIngredient
          "MedicinalProductInteraction" -> MedicinalProductInteraction
          "MedicinalProductManufactured" -> MedicinalProductManufactured
          "MedicinalProductPackaged" -> MedicinalProductPackaged
          "MedicinalProductPharmaceutical" -> MedicinalProductPharmaceutical
          "MedicinalProductUndesirableEffect" -> MedicinalProductUndesirableEffect
          "MessageDefinition" -> MessageDefinition
          "MessageHeader" -> MessageHeader
          "MolecularSequence" -> MolecularSequence
          "NamingSystem" -> NamingSystem
          "NutritionOrder" -> NutritionOrder
          "Observation" -> Observation
          "ObservationDefinition" -> ObservationDefinition
          "OperationDefinition" -> OperationDefinition
          "OperationOutcome" -> OperationOutcome
          "Organization" -> Organization
          "OrganizationAffiliation" -> OrganizationAffiliation
          "Parameters" -> Parameters
          "Patient" -> Patient
          "PaymentNotice" -> PaymentNotice
          "PaymentReconciliation" -> PaymentReconciliation
          "Person" -> Person
          "PlanDefinition" -> PlanDefinition
          "Practitioner" -> Practitioner
          "PractitionerRole" -> PractitionerRole
          "Procedure" -> Procedure
          "Provenance" -> Provenance
          "Questionnaire" -> Questionnaire
          "QuestionnaireResponse" -> QuestionnaireResponse
          "RelatedPerson" -> RelatedPerson
          "RequestGroup" -> RequestGroup
          "ResearchDefinition" -> ResearchDefinition
          "ResearchElementDefinition" -> ResearchElementDefinition
          "ResearchStudy" -> ResearchStudy
          "ResearchSubject" -> ResearchSubject
          "Resource" -> Resource
          "RiskAssessment" -> RiskAssessment
          "RiskEvidenceSynthesis" -> RiskEvidenceSynthesis
          "Schedule" -> Schedule
          "SearchParameter" -> SearchParameter
          "ServiceRequest" -> ServiceRequest
          "Slot" -> Slot
          "Specimen" -> Specimen
          "SpecimenDefinition" -> SpecimenDefinition
          "StructureDefinition" -> StructureDefinition
          "StructureMap" -> StructureMap
          "Subscription" -> Subscription
          "Substance" -> Substance
          "SubstanceNucleicAcid" -> SubstanceNucleicAcid
          "SubstancePolymer" -> SubstancePolymer
          "SubstanceProtein" -> SubstanceProtein
          "SubstanceReferenceInformation" -> SubstanceReferenceInformation
          "SubstanceSourceMaterial" -> SubstanceSourceMaterial
          "SubstanceSpecification" -> SubstanceSpecification
          "SupplyDelivery" -> SupplyDelivery
          "SupplyRequest" -> SupplyRequest
          "Task" -> Task
          "TerminologyCapabilities" -> TerminologyCapabilities
          "TestReport" -> TestReport
          "TestScript" -> TestScript
          "ValueSet" -> ValueSet
          "VerificationResult" -> VerificationResult
          "VisionPrescription" -> VisionPrescription
          else -> throw IllegalArgumentException("Unknown code $code for enum ResourceType")
        }
    }
  }

  /**
   * Only status goes to the constructor, since it is the sole field without a default. The actor,
   * instance, process and workflow lists are mapped through their builders. process sets off the
   * full recursive walk of steps, operations and alternatives.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@ExampleScenario.id
      meta = this@ExampleScenario.meta?.toBuilder()
      implicitRules = this@ExampleScenario.implicitRules?.toBuilder()
      language = this@ExampleScenario.language?.toBuilder()
      text = this@ExampleScenario.text?.toBuilder()
      contained = this@ExampleScenario.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ExampleScenario.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ExampleScenario.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@ExampleScenario.url?.toBuilder()
      identifier = this@ExampleScenario.identifier.map { it.toBuilder() }.toMutableList()
      version = this@ExampleScenario.version?.toBuilder()
      name = this@ExampleScenario.name?.toBuilder()
      experimental = this@ExampleScenario.experimental?.toBuilder()
      date = this@ExampleScenario.date?.toBuilder()
      publisher = this@ExampleScenario.publisher?.toBuilder()
      contact = this@ExampleScenario.contact.map { it.toBuilder() }.toMutableList()
      useContext = this@ExampleScenario.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ExampleScenario.jurisdiction.map { it.toBuilder() }.toMutableList()
      copyright = this@ExampleScenario.copyright?.toBuilder()
      purpose = this@ExampleScenario.purpose?.toBuilder()
      actor = this@ExampleScenario.actor.map { it.toBuilder() }.toMutableList()
      instance = this@ExampleScenario.instance.map { it.toBuilder() }.toMutableList()
      process = this@ExampleScenario.process.map { it.toBuilder() }.toMutableList()
      workflow = this@ExampleScenario.workflow.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Extends DomainResource.Builder, so code working with the base builder reaches this build
   * through the override. Only status is required up front.
   */
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * A plain kotlin.String, passed through unchanged in build, unlike the model String fields
     * that use builders.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Unqualified DateTime is enough here because this class declares no nested type of that name.
     */
    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var copyright: Markdown.Builder? = null

    public var purpose: Markdown.Builder? = null

    public var actor: MutableList<ExampleScenario.Actor.Builder> = mutableListOf()

    public var instance: MutableList<ExampleScenario.Instance.Builder> = mutableListOf()

    /**
     * Top-level process builders. Each owns its step builders, so an edit anywhere in that tree
     * shows up in the next call to build.
     */
    public var process: MutableList<ExampleScenario.Process.Builder> = mutableListOf()

    /**
     * Canonical builders for the workflow entries, kept in order and built one to one.
     */
    public var workflow: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Builds every nested builder and assembles a new ExampleScenario. Processes build their full
     * step trees first. The builder can be changed and built again, each call giving a separate
     * value.
     */
    public override fun build(): ExampleScenario =
      ExampleScenario(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        name = name?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        copyright = copyright?.build(),
        purpose = purpose?.build(),
        actor = actor.map { it.build() },
        instance = instance.map { it.build() },
        process = process.map { it.build() },
        workflow = workflow.map { it.build() },
      )
  }
}
