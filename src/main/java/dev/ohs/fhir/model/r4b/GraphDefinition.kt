/*
 * Models a GraphDefinition resource and its nested Link, Target and Compartment elements as
 * immutable data classes, each paired with a mutable Builder. Links nest through targets: a Target
 * holds a list of Links, so toBuilder and build recurse through the whole tree of links, level by
 * level. Fields without defaults are Builder constructor arguments: name, status and start at the
 * top, type on Target, and use, code and rule on Compartment. The three enums CompartmentType,
 * GraphCompartmentRule and GraphCompartmentUse map their codes to constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.GraphDefinitionLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.GraphDefinitionLinkTargetCompartmentSerializer
import dev.ohs.fhir.model.r4b.serializers.GraphDefinitionLinkTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.GraphDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Definition of a graph of resources. */
@SerialName("GraphDefinition")
@Serializable(with = GraphDefinitionSerializer::class)
data class GraphDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val version: String? = null,
  val name: String,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val start: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
  val profile: Canonical? = null,
  val link: List<GraphDefinition.Link> = emptyList(),
) : DomainResource() {
  /**
   * Only name becomes a builder here. status and start are Enumeration values and go to the
   * constructor unchanged. Each list is mapped into a new mutable list.
   */
  override fun toBuilder(): Builder = Builder(name.toBuilder(), status, start).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.version = version?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.profile = profile?.toBuilder()
    // Each Link's toBuilder also converts its targets and their nested links, so this call walks
    // the whole tree of links.
    b.link = link.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Requires name as a builder, plus status and start. Apart from those, a new Builder has empty
   * lists and null optional fields.
   */
  open class Builder(
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var start: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
  ) : DomainResource.Builder() {
    /**
     * In this package, unqualified String, Boolean and Integer resolve to the package's FHIR types
     * ahead of Kotlin's defaults. That is why id is written as kotlin.String to keep it plain
     * text.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * url, version and the other optional primitives hold builders of the FHIR types, or null when
     * absent.
     */
    open var url: Uri.Builder? = null
    open var version: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var profile: Canonical.Builder? = null
    /**
     * Top-level links only. Deeper links sit in the link list of each target.
     */
    open var link: MutableList<GraphDefinition.Link.Builder> = mutableListOf()

    /**
     * build() descends the same way. Each Link builder builds its targets, which build their own
     * links, so the recursion goes as deep as the nesting.
     */
    override fun build(): GraphDefinition = GraphDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url?.build(),
      version = version?.build(),
      name = name.build(),
      status = status,
      experimental = experimental?.build(),
      date = date?.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      description = description?.build(),
      useContext = useContext.map { it.build() },
      jurisdiction = jurisdiction.map { it.build() },
      purpose = purpose?.build(),
      start = start,
      profile = profile?.build(),
      link = link.map { it.build() },
    )
  }

  /**
   * These codes are capitalized resource names and match the constant names.
   */
  enum class CompartmentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match: "Patient" gives Patient, while "patient" throws
       * IllegalArgumentException. toString returns the code, so fromCode(x.toString()) == x holds
       * for every constant.
       */
      fun fromCode(code: kotlin.String): CompartmentType =
        when (code) {
          "Patient" -> Patient
          "Encounter" -> Encounter
          "RelatedPerson" -> RelatedPerson
          "Practitioner" -> Practitioner
          "Device" -> Device
          else -> throw IllegalArgumentException("Unknown code $code for enum CompartmentType")
        }
    }
  }

  /**
   * Constants carry the code, the graph-compartment-rule system and a display text. toString and
   * fromCode use only the code.
   */
  enum class GraphCompartmentRule(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Identical("identical", "http://hl7.org/fhir/graph-compartment-rule", "Identical"),
    Matching("matching", "http://hl7.org/fhir/graph-compartment-rule", "Matching"),
    Different("different", "http://hl7.org/fhir/graph-compartment-rule", "Different"),
    Custom("custom", "http://hl7.org/fhir/graph-compartment-rule", "Custom"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts lower-case codes only: "identical" gives Identical, while "Identical" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): GraphCompartmentRule =
        when (code) {
          "identical" -> Identical
          "matching" -> Matching
          "different" -> Different
          "custom" -> Custom
          else -> throw IllegalArgumentException("Unknown code $code for enum GraphCompartmentRule")
        }
    }
  }

  enum class GraphCompartmentUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Condition("condition", "http://hl7.org/fhir/graph-compartment-use", "Condition"),
    Requirement("requirement", "http://hl7.org/fhir/graph-compartment-use", "Requirement"),
    ;

    /**
     * Prints the code, so Requirement prints as requirement.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts exactly "condition" and "requirement". Any other text throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): GraphCompartmentUse =
        when (code) {
          "condition" -> Condition
          "requirement" -> Requirement
          else -> throw IllegalArgumentException("Unknown code $code for enum GraphCompartmentUse")
        }
    }
  }

  @Serializable(with = GraphDefinitionLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val path: String? = null,
    val sliceName: String? = null,
    val min: Integer? = null,
    val max: String? = null,
    val description: String? = null,
    val target: List<GraphDefinition.Link.Target> = emptyList(),
  ) : BackboneElement() {
    /**
     * Link has no required fields, so Builder() takes no arguments. Each nullable field becomes a
     * builder or stays null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Each optional primitive becomes its own builder only when present.
      b.path = path?.toBuilder()
      b.sliceName = sliceName?.toBuilder()
      b.min = min?.toBuilder()
      b.max = max?.toBuilder()
      b.description = description?.toBuilder()
      // Targets are converted with their toBuilder, which in turn converts their links.
      b.target = target.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      /**
       * id is plain text, not a builder.
       */
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var path: String.Builder? = null
      open var sliceName: String.Builder? = null
      open var min: Integer.Builder? = null
      open var max: String.Builder? = null
      open var description: String.Builder? = null
      /**
       * Each target builder may hold further Link builders, so this list is where the recursive
       * structure branches.
       */
      open var target: MutableList<GraphDefinition.Link.Target.Builder> = mutableListOf()

      /**
       * Each call maps new lists, so several builds from one Builder give Links whose lists are
       * separate.
       */
      open fun build(): GraphDefinition.Link = GraphDefinition.Link(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        path = path?.build(),
        sliceName = sliceName?.build(),
        min = min?.build(),
        max = max?.build(),
        description = description?.build(),
        target = target.map { it.build() },
      )
    }

    @Serializable(with = GraphDefinitionLinkTargetSerializer::class)
    data class Target(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
      val params: String? = null,
      val profile: Canonical? = null,
      val compartment: List<GraphDefinition.Link.Target.Compartment> = emptyList(),
      val link: List<GraphDefinition.Link> = emptyList(),
    ) : BackboneElement() {
      /**
       * type is required and is the only Builder argument. The rest is set on b, including nested
       * compartments and links.
       */
      open fun toBuilder(): Builder = Builder(type).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.params = params?.toBuilder()
        b.profile = profile?.toBuilder()
        // Compartments and nested links go through their own toBuilder into new mutable lists.
        b.compartment = compartment.map { it.toBuilder() }.toMutableList()
        b.link = link.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Mutable counterpart of Target. type must be supplied up front because Target has no
       * default for it.
       */
      open class Builder(
        open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
      ) {
        /**
         * id stays a plain kotlin.String, unlike the FHIR String fields beside it.
         */
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var params: String.Builder? = null
        open var profile: Canonical.Builder? = null
        /**
         * Compartment builders for this target. Each one needs use, code and rule before it can be
         * created.
         */
        open var compartment: MutableList<GraphDefinition.Link.Target.Compartment.Builder> = mutableListOf()
        /**
         * Child Link builders. build() turns them into the Target's link list, recursing into
         * their own targets.
         */
        open var link: MutableList<GraphDefinition.Link.Builder> = mutableListOf()

        /**
         * type is passed as held. Compartments and links are built from their builders into new
         * lists.
         */
        open fun build(): GraphDefinition.Link.Target = GraphDefinition.Link.Target(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          params = params?.build(),
          profile = profile?.build(),
          compartment = compartment.map { it.build() },
          link = link.map { it.build() },
        )
      }

      @Serializable(with = GraphDefinitionLinkTargetCompartmentSerializer::class)
      data class Compartment(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val use: Enumeration<GraphDefinition.GraphCompartmentUse>,
        val code: Enumeration<GraphDefinition.CompartmentType>,
        val rule: Enumeration<GraphDefinition.GraphCompartmentRule>,
        val expression: String? = null,
        val description: String? = null,
      ) : BackboneElement() {
        /**
         * use, code and rule all lack defaults and go to the Builder as they are. Only expression
         * and description become builders.
         */
        open fun toBuilder(): Builder = Builder(use, code, rule).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          // Optional texts become builders only when present; a null stays null.
          b.expression = expression?.toBuilder()
          b.description = description?.toBuilder()
        }

        /**
         * All three Enumeration fields are open var, so they can be replaced on the builder before
         * build().
         */
        open class Builder(
          open var use: Enumeration<GraphDefinition.GraphCompartmentUse>,
          open var code: Enumeration<GraphDefinition.CompartmentType>,
          open var rule: Enumeration<GraphDefinition.GraphCompartmentRule>,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          /**
           * expression and description are the only optional fields besides id and the extension
           * lists.
           */
          open var expression: String.Builder? = null
          open var description: String.Builder? = null

          /**
           * Builds a new Compartment from the current builder state, passing use, code and rule as
           * held.
           */
          open fun build(): GraphDefinition.Link.Target.Compartment = GraphDefinition.Link.Target.Compartment(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            use = use,
            code = code,
            rule = rule,
            expression = expression?.build(),
            description = description?.build(),
          )
        }
      }
    }
  }
}
