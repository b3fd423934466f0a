/*
 * Models an example-scenario resource as an immutable, serializable data class, with a mutable
 * Builder for editing it. toBuilder turns a value into a Builder, callers change it field by
 * field, and build turns it back into a value. The required status travels through the Builder
 * constructor, so the round trip can never lose it. Nested actor, instance and process types are
 * plain data classes that stay finished values inside the Builder. Choice fields are sealed
 * interfaces whose companion from picks one variant from nullable inputs, and enums map wire codes
 * to entries through fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ExampleScenarioActorSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceContainedInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceStructureProfileSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioInstanceVersionSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepAlternativeSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepOperationSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioProcessStepSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioSerializer
import dev.ohs.fhir.model.r5.serializers.ExampleScenarioVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Unqualified String and Boolean here resolve to the same-package model types, which shadow the
 * Kotlin defaults. That is why id is spelled kotlin.String, and why fields such as version or
 * experimental can call toBuilder. status is the only parameter without a default, so it must
 * always be given; every list defaults to empty rather than null.
 */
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
  val versionAlgorithm: ExampleScenario.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val actor: List<ExampleScenario.Actor> = emptyList(),
  val instance: List<ExampleScenario.Instance> = emptyList(),
  val process: List<ExampleScenario.Process> = emptyList(),
) : DomainResource() {
  /**
   * Passes status to the Builder constructor and copies every other field. Datatype fields and
   * datatype lists become nested builders through their own toBuilder, and a null optional stays
   * null. versionAlgorithm and the actor, instance and process elements are carried over as the
   * same values inside fresh mutable lists, so editing the Builder's lists never alters this
   * object.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a sealed choice with no builder of its own, so the same value is
      // shared with the Builder.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.actor = actor.toMutableList()
      it.instance = instance.toMutableList()
      it.process = process.toMutableList()
    }

  /**
   * Mutable mirror of ExampleScenario that takes the required status as a constructor argument, so
   * a Builder can never lack it. Every other property starts as null or an empty list, and build
   * turns these into the same defaults the data class uses.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: ExampleScenario.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    /**
     * Backbone elements are held as finished values. To change one, replace it in the list, for
     * example with its data-class copy, rather than editing it in place.
     */
    var actor: MutableList<ExampleScenario.Actor> = mutableListOf()
    var instance: MutableList<ExampleScenario.Instance> = mutableListOf()
    var process: MutableList<ExampleScenario.Process> = mutableListOf()

    /**
     * Calls build on each nested builder and copies the backbone lists with toList. The returned
     * object therefore holds new lists, and later changes to this Builder's lists do not reach it.
     * No check across fields is made here.
     */
    override fun build(): ExampleScenario =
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
        versionAlgorithm = versionAlgorithm,
        name = name?.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        actor = actor.toList(),
        instance = instance.toList(),
        process = process.toList(),
      )
  }

  /**
   * key, type and title have no defaults, so every Actor must be constructed with all three;
   * description is the only optional element field.
   */
  @Serializable(with = ExampleScenarioActorSerializer::class)
  data class Actor(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val key: String,
    val type: Enumeration<ExampleScenario.ExampleScenarioActorType>,
    val title: String,
    val description: Markdown? = null,
  ) : BackboneElement()

  /**
   * Each entry carries its wire code, a system string shared by both entries, and a display label.
   */
  enum class ExampleScenarioActorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Person("person", "http://hl7.org/fhir/examplescenario-actor-type", "Person"),
    System("system", "http://hl7.org/fhir/examplescenario-actor-type", "System");

    /**
     * Returns the wire code rather than the entry name, so interpolating System gives "system".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order for an exact, case-sensitive match on code.
       * fromCode("person") returns Person, while fromCode("Person") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ExampleScenarioActorType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ExampleScenarioActorType")
    }
  }

  /**
   * key, structureType and title are required. version and containedInstance default to empty
   * lists, and structureProfile is a one-of choice that may be absent.
   */
  @Serializable(with = ExampleScenarioInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val key: String,
    val structureType: Coding,
    val structureVersion: String? = null,
    val structureProfile: ExampleScenario.Instance.StructureProfile? = null,
    val title: String,
    val description: Markdown? = null,
    val content: Reference? = null,
    val version: List<ExampleScenario.Instance.Version> = emptyList(),
    val containedInstance: List<ExampleScenario.Instance.ContainedInstance> = emptyList(),
  ) : BackboneElement() {

    /**
     * Only instanceReference is required. Both references are model String values, and the same
     * type is reused for an operation's request and response.
     */
    @Serializable(with = ExampleScenarioInstanceContainedInstanceSerializer::class)
    data class ContainedInstance(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val instanceReference: String,
      val versionReference: String? = null,
    ) : BackboneElement()

    /**
     * One-of wrapper for the structure profile. Inside it, the nested Canonical and Uri names
     * shadow the model types, so the wrapped values are written fully qualified.
     */
    @Serializable(with = ExampleScenarioInstanceStructureProfileSerializer::class)
    sealed interface StructureProfile {
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ExampleScenario.Instance.StructureProfile
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ExampleScenario.Instance.StructureProfile

      /**
       * Safe casts: each returns the wrapper only when this is that variant, and null for the
       * other one.
       */
      fun asCanonical(): Canonical? = this as? Canonical
      fun asUri(): Uri? = this as? Uri

      companion object {
        /**
         * Wraps the first non-null argument in parameter order. Canonical wins when both are
         * given, and the result is null when both are null. Internal visibility limits callers to
         * this module.
         */
        internal fun from(
          structureProfileCanonical: dev.ohs.fhir.model.r5.Canonical?,
          structureProfileUri: dev.ohs.fhir.model.r5.Uri?,
        ): ExampleScenario.Instance.StructureProfile? =
          when {
            structureProfileCanonical != null -> Canonical(structureProfileCanonical)
            structureProfileUri != null -> Uri(structureProfileUri)
            else -> null
          }
      }
    }

    /**
     * key and title are required; description and content are optional.
     */
    @Serializable(with = ExampleScenarioInstanceVersionSerializer::class)
    data class Version(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val key: String,
      val title: String,
      val description: Markdown? = null,
      val content: Reference? = null,
    ) : BackboneElement()
  }

  /**
   * Only title is required; step holds the steps of this process in list order.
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
     * Every field is optional, so an empty Step can be constructed. A step can embed a whole
     * Process, and each Alternative holds further Steps, so processes nest recursively as deep as
     * the data goes.
     */
    @Serializable(with = ExampleScenarioProcessStepSerializer::class)
    data class Step(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val number: String? = null,
      val process: ExampleScenario.Process? = null,
      val workflow: Canonical? = null,
      val operation: ExampleScenario.Process.Step.Operation? = null,
      val alternative: List<ExampleScenario.Process.Step.Alternative> = emptyList(),
      val pause: Boolean? = null,
    ) : BackboneElement() {

      /**
       * title is required. Its step list reuses Process.Step, which closes the recursion between
       * steps and alternatives.
       */
      @Serializable(with = ExampleScenarioProcessStepAlternativeSerializer::class)
      data class Alternative(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val title: String,
        val description: Markdown? = null,
        val step: List<ExampleScenario.Process.Step> = emptyList(),
      ) : BackboneElement()

      /**
       * Only title is required. request and response reuse Instance.ContainedInstance, so they
       * take the same reference shape as an instance's contained instances.
       */
      @Serializable(with = ExampleScenarioProcessStepOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: Coding? = null,
        val title: String,
        val initiator: String? = null,
        val receiver: String? = null,
        val description: Markdown? = null,
        val initiatorActive: Boolean? = null,
        val receiverActive: Boolean? = null,
        val request: ExampleScenario.Instance.ContainedInstance? = null,
        val response: ExampleScenario.Instance.ContainedInstance? = null,
      ) : BackboneElement()
    }
  }

  /**
   * Inside this interface the nested String and Coding shadow the model types. asString therefore
   * returns the wrapper, not the raw value, which is reached through value.
   */
  @Serializable(with = ExampleScenarioVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : ExampleScenario.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ExampleScenario.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Prefers the string variant: if both arguments are non-null the result is String. With only
       * a coding the result is Coding, and with neither it is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ExampleScenario.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
