/*
 * Models a specimen definition resource as an immutable tree: the top-level record holds
 * TypeTested entries, each of which may carry a Container (with Additive entries and a
 * MinimumVolume choice) and Handling steps. Every record pairs with a mutable Builder. toBuilder
 * turns each nested value into its own builder, and build turns the builders back into new
 * records, so an edit runs toBuilder, then var changes, then build. Fields that can hold one of
 * several types are sealed interfaces with one wrapper per type, and coded fields are enums mapped
 * to and from their text codes. Serialization is delegated to the serializer classes named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerAdditiveSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedHandlingSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A kind of specimen with associated set of requirements.
 */
@Serializable(with = SpecimenDefinitionSerializer::class)
@SerialName("SpecimenDefinition")
public data class SpecimenDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: Identifier? = null,
  public val typeCollected: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val patientPreparation: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val timeAspect: dev.ohs.fhir.model.r4.String? = null,
  public val collection: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val typeTested: List<SpecimenDefinition.TypeTested> = emptyList(),
) : DomainResource() {
  /**
   * One tested specimen type. preference has no default, so a TypeTested cannot be made without
   * it, and its Builder takes it as a constructor argument instead of a nullable var. Every other
   * field is either optional or an empty list by default.
   */
  @Serializable(with = SpecimenDefinitionTypeTestedSerializer::class)
  public data class TypeTested(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val isDerived: Boolean? = null,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val preference: Enumeration<SpecimenDefinition.SpecimenContainedPreference>,
    public val container: SpecimenDefinition.TypeTested.Container? = null,
    public val requirement: dev.ohs.fhir.model.r4.String? = null,
    public val retentionTime: Duration? = null,
    public val rejectionCriterion: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val handling: List<SpecimenDefinition.TypeTested.Handling> = emptyList(),
  ) : BackboneElement() {
    @Serializable(with = SpecimenDefinitionTypeTestedContainerSerializer::class)
    public data class Container(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val material: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val cap: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val description: dev.ohs.fhir.model.r4.String? = null,
      public val capacity: dev.ohs.fhir.model.r4.Quantity? = null,
      public val minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null,
      public val additive: List<SpecimenDefinition.TypeTested.Container.Additive> = emptyList(),
      public val preparation: dev.ohs.fhir.model.r4.String? = null,
    ) : BackboneElement() {
      /**
       * One additive in a container. The additive choice is required, so it is the only
       * constructor argument of this Builder, while id and the extension lists are set afterwards.
       */
      @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveSerializer::class)
      public data class Additive(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val additive: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
      ) : BackboneElement() {
        /**
         * Choice between a coded additive and a reference to one. Inside this interface the bare
         * names CodeableConcept and Reference mean the wrapper classes, which is why the wrapped
         * types are written with their full package.
         */
        @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer::class)
        public sealed interface Additive_2 {
          public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Additive_2

          public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Additive_2

          /**
           * Safe-cast accessors: each returns the wrapper when this is that variant and null
           * otherwise, so callers can test the variant without a when.
           */
          public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

          public fun asReference(): Reference? = this as? Reference

          public companion object {
            /**
             * Builds the choice from two separately held values, checking CodeableConcept first.
             * from(cc, ref) with both present yields CodeableConcept(cc) and drops ref, from(null,
             * ref) yields Reference(ref), and from(null, null) yields null. Being internal, it can
             * only be called from within this module.
             */
            internal fun from(
              codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
              referenceValue: dev.ohs.fhir.model.r4.Reference?,
            ): Additive_2? =
              when {
                codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
                referenceValue != null -> Reference(referenceValue)
                else -> null
              }
          }
        }

        /**
         * The additive choice goes into the Builder constructor as is, not as a builder, so the
         * new builder and this record refer to the same object. The extension lists are mapped
         * into fresh mutable lists of builders, so adding or removing entries there leaves this
         * record's lists as they were.
         */
        public fun toBuilder(): Builder =
          Builder(additive).apply {
            id = this@Additive.id
            extension = this@Additive.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Additive.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

        /**
         * additive is a non-null var, so every built Additive has a choice; to switch variants,
         * assign a new wrapper.
         */
        public class Builder(
          public var additive: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * Each call maps the builder lists into new lists, so calling build twice gives two
           * separate Additive objects built from the builder's state at that moment.
           */
          public fun build(): SpecimenDefinition.TypeTested.Container.Additive =
            SpecimenDefinition.TypeTested.Container.Additive(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              additive = additive,
            )
        }
      }

      /**
       * Choice for the minimum volume: either a Quantity or a text value. The nested String
       * wrapper shadows the model's String type inside this interface, hence the fully qualified
       * names on the wrapped values.
       */
      @Serializable(with = SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer::class)
      public sealed interface MinimumVolume {
        public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : MinimumVolume

        public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : MinimumVolume

        public fun asQuantity(): Quantity? = this as? Quantity

        public fun asString(): String? = this as? String

        public companion object {
          /**
           * Quantity takes priority: with both values present the text is dropped, and with
           * neither the result is null, which fits the nullable minimumVolume field on Container.
           */
          internal fun from(
            quantityValue: dev.ohs.fhir.model.r4.Quantity?,
            stringValue: dev.ohs.fhir.model.r4.String?,
          ): MinimumVolume? =
            when {
              quantityValue != null -> Quantity(quantityValue)
              stringValue != null -> String(stringValue)
              else -> null
            }
        }
      }

      /**
       * Every Container field is optional, so the Builder needs no arguments. Each nested record
       * is turned into its builder through a null-safe call, so absent fields stay null in the
       * builder and build back to null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Container.id
          extension = this@Container.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Container.modifierExtension.map { it.toBuilder() }.toMutableList()
          material = this@Container.material?.toBuilder()
          type = this@Container.type?.toBuilder()
          cap = this@Container.cap?.toBuilder()
          description = this@Container.description?.toBuilder()
          capacity = this@Container.capacity?.toBuilder()
          // The choice has no builder of its own, so it is copied by reference and has to be
          // replaced whole to change it.
          minimumVolume = this@Container.minimumVolume
          additive = this@Container.additive.map { it.toBuilder() }.toMutableList()
          // String.toBuilder copies id, extensions and value, so element metadata on preparation
          // survives the round trip.
          preparation = this@Container.preparation?.toBuilder()
        }

      /**
       * Mutable mirror of Container. Fields left unset build to null or to an empty list.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var material: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var cap: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var description: dev.ohs.fhir.model.r4.String.Builder? = null

        public var capacity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

        public var minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null

        /**
         * Additives are held as builders, so each one can be edited in place before the container
         * is built.
         */
        public var additive: MutableList<SpecimenDefinition.TypeTested.Container.Additive.Builder> = mutableListOf()

        public var preparation: dev.ohs.fhir.model.r4.String.Builder? = null

        /**
         * Assembles the container bottom-up: every nested builder is built first, and the results
         * are passed into the record's constructor.
         */
        public fun build(): SpecimenDefinition.TypeTested.Container =
          SpecimenDefinition.TypeTested.Container(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            material = material?.build(),
            type = type?.build(),
            cap = cap?.build(),
            description = description?.build(),
            capacity = capacity?.build(),
            minimumVolume = minimumVolume,
            additive = additive.map { it.build() },
            preparation = preparation?.build(),
          )
      }
    }

    /**
     * One handling step with an optional temperature qualifier and range, a maximum duration and
     * an instruction.
     */
    @Serializable(with = SpecimenDefinitionTypeTestedHandlingSerializer::class)
    public data class Handling(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val temperatureQualifier: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val temperatureRange: Range? = null,
      public val maxDuration: Duration? = null,
      public val instruction: dev.ohs.fhir.model.r4.String? = null,
    ) : BackboneElement() {
      /**
       * Follows the same round trip as Container.toBuilder: each present value becomes its
       * builder, and each list becomes a fresh mutable list of builders.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Handling.id
          extension = this@Handling.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Handling.modifierExtension.map { it.toBuilder() }.toMutableList()
          temperatureQualifier = this@Handling.temperatureQualifier?.toBuilder()
          temperatureRange = this@Handling.temperatureRange?.toBuilder()
          maxDuration = this@Handling.maxDuration?.toBuilder()
          instruction = this@Handling.instruction?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var temperatureQualifier: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var temperatureRange: Range.Builder? = null

        public var maxDuration: Duration.Builder? = null

        public var instruction: dev.ohs.fhir.model.r4.String.Builder? = null

        public fun build(): SpecimenDefinition.TypeTested.Handling =
          SpecimenDefinition.TypeTested.Handling(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            temperatureQualifier = temperatureQualifier?.build(),
            temperatureRange = temperatureRange?.build(),
            maxDuration = maxDuration?.build(),
            instruction = instruction?.build(),
          )
      }
    }

    /**
     * preference is the one required field, so it is passed to the Builder constructor. As an
     * enumeration value it is shared rather than turned into a builder.
     */
    public fun toBuilder(): Builder =
      Builder(preference).apply {
        id = this@TypeTested.id
        extension = this@TypeTested.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@TypeTested.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Boolean here is the package's own type, which has a Builder, not the Kotlin Boolean.
        isDerived = this@TypeTested.isDerived?.toBuilder()
        type = this@TypeTested.type?.toBuilder()
        container = this@TypeTested.container?.toBuilder()
        requirement = this@TypeTested.requirement?.toBuilder()
        retentionTime = this@TypeTested.retentionTime?.toBuilder()
        rejectionCriterion = this@TypeTested.rejectionCriterion.map { it.toBuilder() }.toMutableList()
        handling = this@TypeTested.handling.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Holds preference as a non-null var, so a built TypeTested always has one. Reassign it to
     * change the preference.
     */
    public class Builder(
      public var preference: Enumeration<SpecimenDefinition.SpecimenContainedPreference>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var isDerived: Boolean.Builder? = null

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var container: SpecimenDefinition.TypeTested.Container.Builder? = null

      public var requirement: dev.ohs.fhir.model.r4.String.Builder? = null

      public var retentionTime: Duration.Builder? = null

      public var rejectionCriterion: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var handling: MutableList<SpecimenDefinition.TypeTested.Handling.Builder> = mutableListOf()

      /**
       * preference is passed through unchanged, while container and handling build their own
       * nested records, so one call here builds the whole TypeTested subtree.
       */
      public fun build(): SpecimenDefinition.TypeTested =
        SpecimenDefinition.TypeTested(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          isDerived = isDerived?.build(),
          type = type?.build(),
          preference = preference,
          container = container?.build(),
          requirement = requirement?.build(),
          retentionTime = retentionTime?.build(),
          rejectionCriterion = rejectionCriterion.map { it.build() },
          handling = handling.map { it.build() },
        )
    }
  }

  /**
   * Allowed preference values, each with its wire code, its code system and a display text.
   */
  public enum class SpecimenContainedPreference(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preferred("preferred", "http://hl7.org/fhir/specimen-contained-preference", "Preferred"),
    Alternate("alternate", "http://hl7.org/fhir/specimen-contained-preference", "Alternate");

    /**
     * Prints the code, not the constant name, so Preferred prints as preferred.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverse of code. Matching is exact and case sensitive, so fromCode("alternate") gives
       * Alternate, while fromCode("Alternate") throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): SpecimenContainedPreference =
        when (code) {
          "preferred" -> Preferred
          "alternate" -> Alternate
          else -> throw IllegalArgumentException("Unknown code $code for enum SpecimenContainedPreference")
        }
    }
  }

  /**
   * Copies the whole resource into a fresh Builder. The inherited resource fields and the specimen
   * fields alike become builders, and typeTested recurses through TypeTested.toBuilder down to
   * containers, additives and handling steps.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@SpecimenDefinition.id
      meta = this@SpecimenDefinition.meta?.toBuilder()
      implicitRules = this@SpecimenDefinition.implicitRules?.toBuilder()
      language = this@SpecimenDefinition.language?.toBuilder()
      text = this@SpecimenDefinition.text?.toBuilder()
      contained = this@SpecimenDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@SpecimenDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SpecimenDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@SpecimenDefinition.identifier?.toBuilder()
      typeCollected = this@SpecimenDefinition.typeCollected?.toBuilder()
      patientPreparation = this@SpecimenDefinition.patientPreparation.map { it.toBuilder() }.toMutableList()
      timeAspect = this@SpecimenDefinition.timeAspect?.toBuilder()
      collection = this@SpecimenDefinition.collection.map { it.toBuilder() }.toMutableList()
      typeTested = this@SpecimenDefinition.typeTested.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of the resource. Since every field is optional, a bare Builder().build() gives a
   * SpecimenDefinition with nulls and empty lists.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: Identifier.Builder? = null

    public var typeCollected: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var patientPreparation: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var timeAspect: dev.ohs.fhir.model.r4.String.Builder? = null

    public var collection: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var typeTested: MutableList<SpecimenDefinition.TypeTested.Builder> = mutableListOf()

    /**
     * Overrides the base builder's build so that it returns the concrete SpecimenDefinition. List
     * fields are built in their stored order.
     */
    public override fun build(): SpecimenDefinition =
      SpecimenDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        typeCollected = typeCollected?.build(),
        patientPreparation = patientPreparation.map { it.build() },
        timeAspect = timeAspect?.build(),
        collection = collection.map { it.build() },
        typeTested = typeTested.map { it.build() },
      )
  }
}
