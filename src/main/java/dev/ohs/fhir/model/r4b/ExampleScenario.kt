/*
 * Models an example-scenario resource and its nested actors, resource instances and processes as
 * immutable data classes, each paired with a mutable Builder. toBuilder turns a value into a
 * builder tree, mapping every list into a new mutable list of child builders, and build walks that
 * tree back into values by calling build on every child. Required elements (status, actor id and
 * type, instance id and type, version id and description, process and alternative titles,
 * operation number) are Builder constructor parameters, so no builder can be made without them.
 * Processes nest through steps and alternatives, so both conversions recurse as deep as the
 * scenario does.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioActorSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioInstanceVersionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessStepAlternativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessStepOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioProcessStepSerializer
import dev.ohs.fhir.model.r4b.serializers.ExampleScenarioSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Example of workflow instance. */
@SerialName("ExampleScenario")
@Serializable(with = ExampleScenarioSerializer::class)
data class ExampleScenario(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val copyright: Markdown? = null,
  val purpose: Markdown? = null,
  val actor: List<ExampleScenario.Actor> = emptyList(),
  val instance: List<ExampleScenario.Instance> = emptyList(),
  val process: List<ExampleScenario.Process> = emptyList(),
  val workflow: List<Canonical> = emptyList(),
) : DomainResource() {
  /**
   * Converts this scenario into a Builder, with status as the only constructor argument. Each
   * optional child goes through its own toBuilder and stays null when absent. Each list, from
   * actors and instances to the workflow canonicals, is mapped into a fresh MutableList, so edits
   * to the builder's lists do not reach this instance. Converting processes recurses into their
   * steps, one nested call per level of nesting.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    // experimental uses this package's Boolean type and its Builder, not kotlin.Boolean, so it is
    // converted like the other optional children.
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.copyright = copyright?.toBuilder()
    b.purpose = purpose?.toBuilder()
    b.actor = actor.map { it.toBuilder() }.toMutableList()
    b.instance = instance.map { it.toBuilder() }.toMutableList()
    b.process = process.map { it.toBuilder() }.toMutableList()
    b.workflow = workflow.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of ExampleScenario. status has no default in the data class, so it is the
   * constructor parameter. All other properties start as null or an empty list, mirroring the data
   * class defaults, so a fresh builder builds a scenario that holds only a status.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var copyright: Markdown.Builder? = null
    open var purpose: Markdown.Builder? = null
    open var actor: MutableList<ExampleScenario.Actor.Builder> = mutableListOf()
    open var instance: MutableList<ExampleScenario.Instance.Builder> = mutableListOf()
    open var process: MutableList<ExampleScenario.Process.Builder> = mutableListOf()
    open var workflow: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Builds a new ExampleScenario from the current state. Each nested list is built element by
     * element with map, so actors, instances, processes and workflow entries keep the order they
     * have in the builder.
     */
    override fun build(): ExampleScenario = ExampleScenario(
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

  /**
   * Describes one participant in the scenario. actorId and type have no defaults, so Actor.Builder
   * requires both; name and description are optional. actorId is this package's String, built
   * through a String.Builder like the other text fields.
   */
  @Serializable(with = ExampleScenarioActorSerializer::class)
  data class Actor(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val actorId: String,
    val type: Enumeration<ExampleScenario.ExampleScenarioActorType>,
    val name: String? = null,
    val description: Markdown? = null,
  ) : BackboneElement() {
    /**
     * The required actorId is turned into a builder and passed to the constructor together with
     * type. type is an Enumeration, so it is passed as the same object.
     */
    open fun toBuilder(): Builder = Builder(actorId.toBuilder(), type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.description = description?.toBuilder()
    }

    /**
     * Both required values are open vars in the constructor, so they can be replaced after
     * construction but, being non-null, never cleared.
     */
    open class Builder(
      open var actorId: String.Builder,
      open var type: Enumeration<ExampleScenario.ExampleScenarioActorType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var description: Markdown.Builder? = null

      open fun build(): ExampleScenario.Actor = ExampleScenario.Actor(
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
   * Kinds of actor. Code and display need not match: the code entity has the display System, so
   * parse and write with code, not display.
   */
  enum class ExampleScenarioActorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Person("person", "http://hl7.org/fhir/examplescenario-actor-type", "Person"),
    Entity("entity", "http://hl7.org/fhir/examplescenario-actor-type", "System"),
    ;

    /**
     * Returning the code lets a string template print the wire value, e.g. person rather than
     * Person.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup: "person" gives Person and "entity" gives Entity. Any other code,
       * including "system" or "Person", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ExampleScenarioActorType =
        when (code) {
          "person" -> Person
          "entity" -> Entity
          else -> throw IllegalArgumentException("Unknown code $code for enum ExampleScenarioActorType")
        }
    }
  }

  /**
   * Describes one resource instance used in the scenario, identified by a required resourceId and
   * resourceType. It can carry several versions and a list of contained instances, each of which
   * holds only a resourceId and an optional versionId.
   */
  @Serializable(with = ExampleScenarioInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val resourceId: String,
    val resourceType: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
    val name: String? = null,
    val description: Markdown? = null,
    val version: List<ExampleScenario.Instance.Version> = emptyList(),
    val containedInstance: List<ExampleScenario.Instance.ContainedInstance> = emptyList(),
  ) : BackboneElement() {
    /**
     * Passes the required resourceId as a builder and resourceType as the same Enumeration object.
     * It then maps versions and contained instances into new builder lists.
     */
    open fun toBuilder(): Builder = Builder(resourceId.toBuilder(), resourceType).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.description = description?.toBuilder()
      b.version = version.map { it.toBuilder() }.toMutableList()
      b.containedInstance = containedInstance.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var resourceId: String.Builder,
      open var resourceType: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var description: Markdown.Builder? = null
      open var version: MutableList<ExampleScenario.Instance.Version.Builder> = mutableListOf()
      open var containedInstance: MutableList<ExampleScenario.Instance.ContainedInstance.Builder> = mutableListOf()

      /**
       * resourceId.build() is called without a null check because the property is non-null; name
       * and description build only when set.
       */
      open fun build(): ExampleScenario.Instance = ExampleScenario.Instance(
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

    /**
     * Holds a resourceId and an optional versionId. The same type is reused by Operation for its
     * request and response fields.
     */
    @Serializable(with = ExampleScenarioInstanceContainedInstanceSerializer::class)
    data class ContainedInstance(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val resourceId: String,
      val versionId: String? = null,
    ) : BackboneElement() {
      /**
       * Only resourceId is required, so it alone is passed to the Builder; versionId is converted
       * only when present.
       */
      open fun toBuilder(): Builder = Builder(resourceId.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.versionId = versionId?.toBuilder()
      }

      open class Builder(
        open var resourceId: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var versionId: String.Builder? = null

        open fun build(): ExampleScenario.Instance.ContainedInstance = ExampleScenario.Instance.ContainedInstance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          resourceId = resourceId.build(),
          versionId = versionId?.build(),
        )
      }
    }

    /**
     * One version of an instance. Neither versionId nor description has a default, so both are
     * Builder constructor parameters, and build calls build on each without a null check.
     */
    @Serializable(with = ExampleScenarioInstanceVersionSerializer::class)
    data class Version(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val versionId: String,
      val description: Markdown,
    ) : BackboneElement() {
      /**
       * Both required values are turned into builders for the constructor call; only id and the
       * extension lists are set afterwards.
       */
      open fun toBuilder(): Builder = Builder(versionId.toBuilder(), description.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var versionId: String.Builder,
        open var description: Markdown.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        open fun build(): ExampleScenario.Instance.Version = ExampleScenario.Instance.Version(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          versionId = versionId.build(),
          description = description.build(),
        )
      }
    }
  }

  /**
   * A titled process made of ordered steps, with an optional description and optional pre- and
   * post-conditions. title is required and is the Builder's only constructor argument.
   */
  @Serializable(with = ExampleScenarioProcessSerializer::class)
  data class Process(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val title: String,
    val description: Markdown? = null,
    val preConditions: Markdown? = null,
    val postConditions: Markdown? = null,
    val step: List<ExampleScenario.Process.Step> = emptyList(),
  ) : BackboneElement() {
    /**
     * Maps each Step to a Step.Builder. A Step can hold Processes and Alternatives that hold
     * further Steps, so this call recurses through the whole process tree below this process.
     */
    open fun toBuilder(): Builder = Builder(title.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.preConditions = preConditions?.toBuilder()
      b.postConditions = postConditions?.toBuilder()
      b.step = step.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var title: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: Markdown.Builder? = null
      open var preConditions: Markdown.Builder? = null
      open var postConditions: Markdown.Builder? = null
      open var step: MutableList<ExampleScenario.Process.Step.Builder> = mutableListOf()

      open fun build(): ExampleScenario.Process = ExampleScenario.Process(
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

    /**
     * One step of a process. A step can hold sub-processes, one operation and alternatives, and
     * each Alternative holds further steps, so Process, Step and Alternative form a recursive
     * tree. No field is required, and any combination of process, operation and alternative can be
     * set, including none.
     */
    @Serializable(with = ExampleScenarioProcessStepSerializer::class)
    data class Step(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val process: List<ExampleScenario.Process> = emptyList(),
      val pause: Boolean? = null,
      val operation: ExampleScenario.Process.Step.Operation? = null,
      val alternative: List<ExampleScenario.Process.Step.Alternative> = emptyList(),
    ) : BackboneElement() {
      /**
       * Creates an empty Builder and fills it. The process and alternative lists recurse through
       * their own toBuilder, so the work grows with the total number of nested steps and
       * processes.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.process = process.map { it.toBuilder() }.toMutableList()
        b.pause = pause?.toBuilder()
        b.operation = operation?.toBuilder()
        b.alternative = alternative.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        /**
         * This list holds Process.Builder values, so a Step builder can contain whole process
         * builders. The builder graph must stay a tree: if a builder can reach itself through
         * these lists, build recurses without end.
         */
        open var process: MutableList<ExampleScenario.Process.Builder> = mutableListOf()
        open var pause: Boolean.Builder? = null
        open var operation: ExampleScenario.Process.Step.Operation.Builder? = null
        open var alternative: MutableList<ExampleScenario.Process.Step.Alternative.Builder> = mutableListOf()

        /**
         * Builds sub-processes, the operation and alternatives through their own build calls.
         * Lists are mapped in order, so the built step keeps its children in builder order.
         */
        open fun build(): ExampleScenario.Process.Step = ExampleScenario.Process.Step(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          process = process.map { it.build() },
          pause = pause?.build(),
          operation = operation?.build(),
          alternative = alternative.map { it.build() },
        )
      }

      /**
       * A titled alternative within a step. It has a required title and its own list of steps,
       * which can again hold processes and alternatives.
       */
      @Serializable(with = ExampleScenarioProcessStepAlternativeSerializer::class)
      data class Alternative(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val title: String,
        val description: Markdown? = null,
        val step: List<ExampleScenario.Process.Step> = emptyList(),
      ) : BackboneElement() {
        /**
         * title is required and goes to the constructor as a builder; the step list is converted
         * recursively into Step builders.
         */
        open fun toBuilder(): Builder = Builder(title.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.description = description?.toBuilder()
          b.step = step.map { it.toBuilder() }.toMutableList()
        }

        open class Builder(
          open var title: String.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var description: Markdown.Builder? = null
          /**
           * Holds Step builders, so alternatives and steps can nest to any depth; build follows
           * this list down before returning.
           */
          open var step: MutableList<ExampleScenario.Process.Step.Builder> = mutableListOf()

          open fun build(): ExampleScenario.Process.Step.Alternative = ExampleScenario.Process.Step.Alternative(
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
       * One interaction within a step. number is the only required field; the other fields,
       * including initiator, receiver and their active flags, are optional. request and response
       * reuse ExampleScenario.Instance.ContainedInstance, so each carries only a resourceId and an
       * optional versionId.
       */
      @Serializable(with = ExampleScenarioProcessStepOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val number: String,
        val type: String? = null,
        val name: String? = null,
        val initiator: String? = null,
        val receiver: String? = null,
        val description: Markdown? = null,
        val initiatorActive: Boolean? = null,
        val receiverActive: Boolean? = null,
        val request: ExampleScenario.Instance.ContainedInstance? = null,
        val response: ExampleScenario.Instance.ContainedInstance? = null,
      ) : BackboneElement() {
        /**
         * number is this package's String, not a numeric type, so it is passed as a
         * String.Builder. The optional request and response become ContainedInstance builders only
         * when present.
         */
        open fun toBuilder(): Builder = Builder(number.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.type = type?.toBuilder()
          b.name = name?.toBuilder()
          b.initiator = initiator?.toBuilder()
          b.receiver = receiver?.toBuilder()
          b.description = description?.toBuilder()
          b.initiatorActive = initiatorActive?.toBuilder()
          b.receiverActive = receiverActive?.toBuilder()
          b.request = request?.toBuilder()
          b.response = response?.toBuilder()
        }

        open class Builder(
          open var number: String.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var type: String.Builder? = null
          open var name: String.Builder? = null
          open var initiator: String.Builder? = null
          open var receiver: String.Builder? = null
          open var description: Markdown.Builder? = null
          open var initiatorActive: Boolean.Builder? = null
          open var receiverActive: Boolean.Builder? = null
          /**
           * request and response use ContainedInstance.Builder, whose constructor needs a
           * resourceId builder, so setting either one requires a resource id up front.
           */
          open var request: ExampleScenario.Instance.ContainedInstance.Builder? = null
          open var response: ExampleScenario.Instance.ContainedInstance.Builder? = null

          /**
           * number.build() always runs, while every optional child is built only when set and
           * stays null otherwise.
           */
          open fun build(): ExampleScenario.Process.Step.Operation = ExampleScenario.Process.Step.Operation(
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
    }
  }
}
