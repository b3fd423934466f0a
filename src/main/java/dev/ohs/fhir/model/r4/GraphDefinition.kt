package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.GraphDefinitionLinkSerializer
import dev.ohs.fhir.model.r4.serializers.GraphDefinitionLinkTargetCompartmentSerializer
import dev.ohs.fhir.model.r4.serializers.GraphDefinitionLinkTargetSerializer
import dev.ohs.fhir.model.r4.serializers.GraphDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A formal computable definition of a graph of resources - that is, a coherent set of resources
 * that form a graph by following references. The Graph Definition resource defines a set and makes
 * rules about the set.
 */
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
  /** The status of this graph definition. Enables tracking the life-cycle of the content. */
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  /** The name of the organization or individual that published the graph definition. */
  val publisher: String? = null,
  /** Contact details to assist a user in finding and communicating with the publisher. */
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  /** The content was developed with a focus and intent of supporting the contexts that are listed. */
  val useContext: List<UsageContext> = emptyList(),
  /** A legal or geographic region in which the graph definition is intended to be used. */
  val jurisdiction: List<CodeableConcept> = emptyList(),
  /** Explanation of why this graph definition is needed and why it has been designed as it has. */
  val purpose: Markdown? = null,
  /** The type of FHIR resource at which instances of this graph start. */
  val start: Enumeration<ResourceType>,
  /** The profile that describes the use of the base resource. */
  val profile: Canonical? = null,
  /** Links this graph makes rules about. */
  val link: List<Link> = emptyList(),
) : DomainResource() {
  /**
   * Copies this resource into a mutable builder. Every list becomes a new mutable list of element
   * builders, so adding or removing items on the builder leaves this instance's lists unchanged.
   * Building the result again gives an equal GraphDefinition.
   */
  override fun toBuilder(): Builder {
    // name, status and start are the only non-null fields without defaults, so the builder takes
    // them as constructor arguments. status and start are Enumeration values and are passed as
    // they are, not turned into builders.
    return Builder(
        name = name.toBuilder(),
        status = status,
        start = start,
      )
      .also {
        it.id = id
        it.meta = meta?.toBuilder()
        it.implicitRules = implicitRules?.toBuilder()
        it.language = language?.toBuilder()
        it.text = text?.toBuilder()
        // Inside each map lambda, it is the list element and hides the outer it (the builder).
        // Writing it.toBuilder() here means the element's toBuilder, not the builder's.
        it.contained = contained.map { it.toBuilder() }.toMutableList()
        it.extension = extension.map { it.toBuilder() }.toMutableList()
        it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        it.url = url?.toBuilder()
        // this is the GraphDefinition, because also passes the builder as it rather than as the
        // receiver. The result is the same as plain version.
        it.version = this.version?.toBuilder()
        it.experimental = experimental?.toBuilder()
        it.date = date?.toBuilder()
        it.publisher = publisher?.toBuilder()
        it.contact = contact.map { it.toBuilder() }.toMutableList()
        it.description = description?.toBuilder()
        it.useContext = useContext.map { it.toBuilder() }.toMutableList()
        it.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
        it.purpose = purpose?.toBuilder()
        it.profile = profile?.toBuilder()
        it.link = link.map { it.toBuilder() }.toMutableList()
      }
  }

  class Builder(
    var name: String.Builder,
    /** The status of this graph definition. Enables tracking the life-cycle of the content. */
    var status: Enumeration<PublicationStatus>,
    /** The type of FHIR resource at which instances of this graph start. */
    var start: Enumeration<ResourceType>,
  ) : DomainResource.Builder() {
    var date: DateTime.Builder? = null
    var description: Markdown.Builder? = null
    var experimental: Boolean.Builder? = null
    /** Unique id for the element within a resource. */
    var id: kotlin.String? = null
    var implicitRules: Uri.Builder? = null
    /** The base language in which the resource is written. */
    var language: Code.Builder? = null
    var meta: Meta.Builder? = null
    /** The profile that describes the use of the base resource. */
    var profile: Canonical.Builder? = null
    /** The name of the organization or individual that published the graph definition. */
    var publisher: String.Builder? = null
    /** Explanation of why this graph definition is needed and why it has been designed as it has. */
    var purpose: Markdown.Builder? = null
    var text: Narrative.Builder? = null
    var url: Uri.Builder? = null
    var version: String.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /** Contact details to assist a user in finding and communicating with the publisher. */
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    /**
     * The content was developed with a focus and intent of supporting the contexts that are listed.
     */
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    /** A legal or geographic region in which the graph definition is intended to be used. */
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    /** Links this graph makes rules about. */
    var link: MutableList<Link.Builder> = mutableListOf()

    /**
     * Arguments are passed by position, so they must follow the constructor's parameter order
     * exactly. Several neighbours share a type (url and implicitRules are both Uri?, and version
     * and publisher are both String?), so swapping them would still compile. A builder whose lists
     * were never filled produces empty lists.
     */
    override fun build(): GraphDefinition {
      return GraphDefinition(
        id,
        meta?.build(),
        implicitRules?.build(),
        language?.build(),
        text?.build(),
        contained.map { it.build() },
        extension.map { it.build() },
        modifierExtension.map { it.build() },
        url?.build(),
        version?.build(),
        name.build(),
        status,
        experimental?.build(),
        date?.build(),
        publisher?.build(),
        contact.map { it.build() },
        description?.build(),
        useContext.map { it.build() },
        jurisdiction.map { it.build() },
        purpose?.build(),
        start,
        profile?.build(),
        link.map { it.build() },
      )
    }
  }

  /** Identifies the compartment. */
  enum class CompartmentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Patient("Patient", "http://hl7.org/fhir/compartment-type", "Patient"),
    Encounter("Encounter", "http://hl7.org/fhir/compartment-type", "Encounter"),
    RelatedPerson("RelatedPerson", "http://hl7.org/fhir/compartment-type", "RelatedPerson"),
    Practitioner("Practitioner", "http://hl7.org/fhir/compartment-type", "Practitioner"),
    Device("Device", "http://hl7.org/fhir/compartment-type", "Device");
    /**
     * Returns the FHIR code, not the Kotlin constant name. For this enum the two are the same, but
     * for the others they differ in case.
     */
    override fun toString(): kotlin.String = code
    companion object {
      /**
       * Matching is exact and case-sensitive. Any other string, including an empty one, throws
       * IllegalArgumentException. A new constant also needs a branch here, or its code cannot be
       * read back.
       */
      fun fromCode(code: kotlin.String): CompartmentType {
        return when (code) {
          "Patient" -> CompartmentType.Patient
          "Encounter" -> CompartmentType.Encounter
          "RelatedPerson" -> CompartmentType.RelatedPerson
          "Practitioner" -> CompartmentType.Practitioner
          "Device" -> CompartmentType.Device
          else -> throw IllegalArgumentException("Unknown code $code for enum CompartmentType")
        }
      }
    }
  }

  /** Defines the rules that govern if the target is in the same compartment. */
  enum class GraphCompartmentRule(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Identical("identical", "http://hl7.org/fhir/graph-compartment-rule", "Identical"),
    Matching("matching", "http://hl7.org/fhir/graph-compartment-rule", "Matching"),
    Different("different", "http://hl7.org/fhir/graph-compartment-rule", "Different"),
    Custom("custom", "http://hl7.org/fhir/graph-compartment-rule", "Custom");
    override fun toString(): kotlin.String = code
    companion object {
      /**
       * These codes are lowercase while the constant names are capitalised, so valueOf(code) would
       * throw for every valid code. Use fromCode to parse them.
       */
      fun fromCode(code: kotlin.String): GraphCompartmentRule {
        return when (code) {
          "identical" -> GraphCompartmentRule.Identical
          "matching" -> GraphCompartmentRule.Matching
          "different" -> GraphCompartmentRule.Different
          "custom" -> GraphCompartmentRule.Custom
          else -> throw IllegalArgumentException("Unknown code $code for enum GraphCompartmentRule")
        }
      }
    }
  }

  /** Defines how the compartment rule is used - whether it is a testable rule, or whether it selects a node to put into the compartment. */
  enum class GraphCompartmentUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Condition("condition", "http://hl7.org/fhir/graph-compartment-use", "Condition"),
    Requirement("requirement", "http://hl7.org/fhir/graph-compartment-use", "Requirement");
    override fun toString(): kotlin.String = code
    companion object {
      fun fromCode(code: kotlin.String): GraphCompartmentUse {
        return when (code) {
          "condition" -> GraphCompartmentUse.Condition
          "requirement" -> GraphCompartmentUse.Requirement
          else -> throw IllegalArgumentException("Unknown code $code for enum GraphCompartmentUse")
        }
      }
    }
  }

  /**
   * Links this graph makes rules about.
   */
  @Serializable(with = GraphDefinitionLinkSerializer::class)
  data class Link(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /** A FHIR expression that identifies one or more context nodes that the link applies to. */
    val path: String? = null,
    val sliceName: String? = null,
    /** Minimum occurrences for this link. */
    val min: Integer? = null,
    /** Maximum occurrences for this link. */
    val max: String? = null,
    /** Information about why this link is of interest in this graph definition. */
    val description: String? = null,
    /**
     * Potential target for the link.
     */
    val target: List<Target> = emptyList(),
  ) : BackboneElement() {
    /**
     * Every Link field has a default, so the builder needs no constructor arguments. target is
     * copied through Target.toBuilder, which in turn copies nested links, so the whole subtree is
     * turned into builders.
     */
    fun toBuilder(): Builder {
      return Builder()
        .also {
          it.id = id
          it.extension = extension.map { it.toBuilder() }.toMutableList()
          it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          it.path = path?.toBuilder()
          it.sliceName = sliceName?.toBuilder()
          it.min = min?.toBuilder()
          // this is the Link, not the builder passed as it.
          it.max = this.max?.toBuilder()
          it.description = description?.toBuilder()
          it.target = target.map { it.toBuilder() }.toMutableList()
        }
    }

    /**
     * A Link.Builder with nothing set still builds a valid Link, with all values null and all
     * lists empty.
     */
    class Builder {
      /** Information about why this link is of interest in this graph definition. */
      var description: String.Builder? = null
      /** Unique id for the element within a resource. */
      var id: kotlin.String? = null
      /** Maximum occurrences for this link. */
      var max: String.Builder? = null
      /** Minimum occurrences for this link. */
      var min: Integer.Builder? = null
      /** A FHIR expression that identifies one or more context nodes that the link applies to. */
      var path: String.Builder? = null
      var sliceName: String.Builder? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var target: MutableList<Target.Builder> = mutableListOf()

      fun build(): Link {
        // path, sliceName, max and description are all String? and are passed by position.
        // Reordering the Link constructor parameters would silently put values in the wrong
        // fields.
        return Link(
          id,
          extension.map { it.build() },
          modifierExtension.map { it.build() },
          path?.build(),
          sliceName?.build(),
          min?.build(),
          max?.build(),
          description?.build(),
          target.map { it.build() },
        )
      }
    }

    /**
     * Potential target for the link.
     */
    @Serializable(with = GraphDefinitionLinkTargetSerializer::class)
    data class Target(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      /** Type of resource this link refers to. */
      val type: Enumeration<ResourceType>,
      /** A set of parameters to look up. */
      val params: String? = null,
      val profile: Canonical? = null,
      /** Where compartment memberships for this resource needs to be determined. */
      val compartment: List<Compartment> = emptyList(),
      /** Additional links from the target resource. */
      val link: List<Link> = emptyList(),
    ) : BackboneElement() {
      /**
       * Recurses through compartment and through link, which holds Links that hold Targets again.
       * The call depth grows with how deeply links nest, and because instances are immutable a
       * chain cannot loop back on itself.
       */
      fun toBuilder(): Builder {
        return Builder(type)
          .also {
            it.id = id
            it.extension = extension.map { it.toBuilder() }.toMutableList()
            it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            it.params = params?.toBuilder()
            it.profile = profile?.toBuilder()
            it.compartment = compartment.map { it.toBuilder() }.toMutableList()
            it.link = link.map { it.toBuilder() }.toMutableList()
          }
      }

      /**
       * type has no default in Target, so a builder cannot exist without it.
       */
      class Builder(
        /** Type of resource this link refers to. */
        var type: Enumeration<ResourceType>,
      ) {
        /** Unique id for the element within a resource. */
        var id: kotlin.String? = null
        /** A set of parameters to look up. */
        var params: String.Builder? = null
        var profile: Canonical.Builder? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        /** Where compartment memberships for this resource needs to be determined. */
        var compartment: MutableList<Compartment.Builder> = mutableListOf()
        /** Additional links from the target resource. */
        var link: MutableList<Link.Builder> = mutableListOf()

        /**
         * Rebuilds nested Link builders recursively. A Link.Builder changed after being added to
         * link is picked up, because nothing is built until this call.
         */
        fun build(): Target {
          return Target(
            id,
            extension.map { it.build() },
            modifierExtension.map { it.build() },
            type,
            params?.build(),
            profile?.build(),
            compartment.map { it.build() },
            link.map { it.build() },
          )
        }
      }

      /**
       * Where compartment memberships for this resource needs to be determined.
       */
      @Serializable(with = GraphDefinitionLinkTargetCompartmentSerializer::class)
      data class Compartment(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val use: Enumeration<GraphCompartmentUse>,
        /**
         * Identifies the compartment.
         */
        val code: Enumeration<CompartmentType>,
        /**
         * identical | matching | different | custom.
         */
        val rule: Enumeration<GraphCompartmentRule>,
        /**
         * Custom rule, as a FHIRPath expression.
         */
        val expression: String? = null,
        /** Documentation for FHIR expression. */
        val description: String? = null,
      ) : BackboneElement() {
        fun toBuilder(): Builder {
          // The order must be use, code, rule, matching the Builder constructor. These have
          // different enum types, so a mix-up would not compile.
          return Builder(use, code, rule)
            .also {
              it.id = id
              it.extension = extension.map { it.toBuilder() }.toMutableList()
              it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
              it.expression = expression?.toBuilder()
              it.description = description?.toBuilder()
            }
        }

        /**
         * use, code and rule have no defaults in Compartment, so all three are required to create
         * a builder.
         */
        class Builder(
          var use: Enumeration<GraphCompartmentUse>,
          /**
           * Identifies the compartment.
           */
          var code: Enumeration<CompartmentType>,
          /**
           * identical | matching | different | custom.
           */
          var rule: Enumeration<GraphCompartmentRule>,
        ) {
          /** Documentation for FHIR expression. */
          var description: String.Builder? = null
          /**
           * Custom rule, as a FHIRPath expression.
           */
          var expression: String.Builder? = null
          /** Unique id for the element within a resource. */
          var id: kotlin.String? = null
          var extension: MutableList<Extension.Builder> = mutableListOf()
          var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * The positional order must match Compartment's constructor. expression and description
           * are both String? and would swap silently.
           */
          fun build(): Compartment {
            return Compartment(
              id,
              extension.map { it.build() },
              modifierExtension.map { it.build() },
              use,
              code,
              rule,
              expression?.build(),
              description?.build(),
            )
          }
        }

        /**
         * An empty companion, which allows extension functions on Compartment.Companion.
         */
        companion object
      }

      companion object
    }

    companion object
  }

  companion object
}
