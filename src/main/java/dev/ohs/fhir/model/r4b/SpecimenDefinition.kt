/*
 * Models a kind of specimen as an immutable tree of data classes, where each level has a mutable
 * Builder. A caller edits a copy in three steps: call toBuilder, which turns every nested element
 * into its builder and every list into a new mutable list; change the builder's vars; then call
 * build, which walks the same tree back into immutable values. Members that must always be present
 * are constructor parameters of the builders, so a builder cannot exist without them. These are
 * the preference of a tested type and the additive choice. Choice members are sealed interfaces
 * whose from factory keeps the first non-null input.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerAdditiveSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedHandlingSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of specimen. */
@SerialName("SpecimenDefinition")
@Serializable(with = SpecimenDefinitionSerializer::class)
data class SpecimenDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: Identifier? = null,
  val typeCollected: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val patientPreparation: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val timeAspect: dev.ohs.fhir.model.r4b.String? = null,
  val collection: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val typeTested: List<SpecimenDefinition.TypeTested> = emptyList(),
) : DomainResource() {
  /**
   * Copies every member into a fresh Builder. Single nested elements go through ?.toBuilder(), so
   * an absent member stays null in the builder. Each list is mapped entry by entry into a new
   * mutable list, so editing the builder's lists never touches this instance's lists. The id is a
   * plain kotlin.String and is assigned as is.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained entry is replaced by the result of its own toBuilder, keeping list order. An
    // empty list gives an empty mutable list, never null.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier?.toBuilder()
    b.typeCollected = typeCollected?.toBuilder()
    b.patientPreparation = patientPreparation.map { it.toBuilder() }.toMutableList()
    b.timeAspect = timeAspect?.toBuilder()
    b.collection = collection.map { it.toBuilder() }.toMutableList()
    b.typeTested = typeTested.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of SpecimenDefinition. Every member here is optional, so Builder().build()
   * is valid and yields an instance whose lists are empty and whose other members are null.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    open var typeCollected: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var patientPreparation: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var timeAspect: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var collection: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var typeTested: MutableList<SpecimenDefinition.TypeTested.Builder> = mutableListOf()

    /**
     * Builds bottom-up: each present nested builder is built on the spot and each list is mapped
     * into a new list. Later changes to this builder therefore do not alter the returned instance.
     * Calling build twice gives two separate instances.
     */
    override fun build(): SpecimenDefinition = SpecimenDefinition(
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

  /**
   * Fixed value set ranking a tested specimen type. Each entry carries its wire code, its code
   * system URI and a display label. These are all kotlin.String because this package declares its
   * own String type.
   */
  enum class SpecimenContainedPreference(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preferred("preferred", "http://hl7.org/fhir/specimen-contained-preference", "Preferred"),
    Alternate("alternate", "http://hl7.org/fhir/specimen-contained-preference", "Alternate"),
    ;

    /**
     * Returns the wire code, not the constant name. Preferred prints as preferred, and
     * fromCode(Preferred.toString()) gives back Preferred.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code: preferred maps to Preferred. Preferred with a
       * capital letter, or any unlisted value, throws IllegalArgumentException naming the code.
       * There is no null or default result.
       */
      fun fromCode(code: kotlin.String): SpecimenContainedPreference =
        when (code) {
          "preferred" -> Preferred
          "alternate" -> Alternate
          else -> throw IllegalArgumentException("Unknown code $code for enum SpecimenContainedPreference")
        }
    }
  }

  /**
   * One specimen type that tests are run on. preference is the only member without a default, so
   * it must be supplied when constructing. toBuilder carries it into the Builder's constructor.
   */
  @Serializable(with = SpecimenDefinitionTypeTestedSerializer::class)
  data class TypeTested(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val isDerived: Boolean? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val preference: Enumeration<SpecimenDefinition.SpecimenContainedPreference>,
    val container: SpecimenDefinition.TypeTested.Container? = null,
    val requirement: dev.ohs.fhir.model.r4b.String? = null,
    val retentionTime: Duration? = null,
    val rejectionCriterion: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val handling: List<SpecimenDefinition.TypeTested.Handling> = emptyList(),
  ) : BackboneElement() {
    /**
     * Starts the builder from the required preference, passing the same Enumeration rather than a
     * builder. It then fills the optional members; isDerived, container and the other single
     * elements become builders or stay null.
     */
    open fun toBuilder(): Builder = Builder(preference).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.isDerived = isDerived?.toBuilder()
      b.type = type?.toBuilder()
      b.container = container?.toBuilder()
      b.requirement = requirement?.toBuilder()
      b.retentionTime = retentionTime?.toBuilder()
      b.rejectionCriterion = rejectionCriterion.map { it.toBuilder() }.toMutableList()
      b.handling = handling.map { it.toBuilder() }.toMutableList()
    }

    /**
     * preference is a constructor var, so every builder holds one from the start; it can still be
     * replaced before build.
     */
    open class Builder(
      open var preference: Enumeration<SpecimenDefinition.SpecimenContainedPreference>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var isDerived: Boolean.Builder? = null
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var container: SpecimenDefinition.TypeTested.Container.Builder? = null
      open var requirement: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var retentionTime: Duration.Builder? = null
      open var rejectionCriterion: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var handling: MutableList<SpecimenDefinition.TypeTested.Handling.Builder> = mutableListOf()

      /**
       * Passes preference through unchanged and builds container, handling and the other nested
       * builders recursively. Building one TypeTested therefore builds its whole container and
       * handling subtree.
       */
      open fun build(): SpecimenDefinition.TypeTested = SpecimenDefinition.TypeTested(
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

    /**
     * Container details for a tested type. Every member is optional, including the minimumVolume
     * choice and the additive list.
     */
    @Serializable(with = SpecimenDefinitionTypeTestedContainerSerializer::class)
    data class Container(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val material: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val cap: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val description: dev.ohs.fhir.model.r4b.String? = null,
      val capacity: dev.ohs.fhir.model.r4b.Quantity? = null,
      val minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null,
      val additive: List<SpecimenDefinition.TypeTested.Container.Additive> = emptyList(),
      val preparation: dev.ohs.fhir.model.r4b.String? = null,
    ) : BackboneElement() {
      /**
       * Copies members into a new Builder. minimumVolume is a sealed choice value with no builder
       * form, so the same instance is handed over, unlike the other single members.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.material = material?.toBuilder()
        b.type = type?.toBuilder()
        b.cap = cap?.toBuilder()
        b.description = description?.toBuilder()
        b.capacity = capacity?.toBuilder()
        b.minimumVolume = minimumVolume
        b.additive = additive.map { it.toBuilder() }.toMutableList()
        b.preparation = preparation?.toBuilder()
      }

      /**
       * All members start null or empty, so Builder().build() yields an empty Container.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var material: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var cap: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
        open var capacity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
        /**
         * Holds a finished MinimumVolume choice, not a builder. Set it to a MinimumVolume.Quantity
         * or MinimumVolume.String, or to the result of MinimumVolume.from.
         */
        open var minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null
        open var additive: MutableList<SpecimenDefinition.TypeTested.Container.Additive.Builder> = mutableListOf()
        open var preparation: dev.ohs.fhir.model.r4b.String.Builder? = null

        /**
         * Builds nested builders and each additive entry in order. minimumVolume is passed
         * through, so the built Container shares that instance with the builder.
         */
        open fun build(): SpecimenDefinition.TypeTested.Container = SpecimenDefinition.TypeTested.Container(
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

      /**
       * One additive of a container, expressed as the Additive_2 choice, which has no default and
       * must be given.
       */
      @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveSerializer::class)
      data class Additive(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val additive: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
      ) : BackboneElement() {
        /**
         * The required additive choice goes to the Builder constructor unchanged. After that, only
         * id and the two extension lists need copying.
         */
        open fun toBuilder(): Builder = Builder(additive).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        }

        /**
         * additive is a constructor var, so the builder is always created with a choice value; it
         * stays replaceable before build.
         */
        open class Builder(
          open var additive: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * Builds only the extension lists. The additive choice passes through unchanged and is
           * shared between builder and result.
           */
          open fun build(): SpecimenDefinition.TypeTested.Container.Additive = SpecimenDefinition.TypeTested.Container.Additive(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            additive = additive,
          )
        }

        /**
         * Choice between a coded concept and a reference. Being sealed, it is implemented only by
         * the two nested classes below, so a when over it needs no else branch.
         */
        @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer::class)
        sealed interface Additive_2 {
          /**
           * Casts with as? to the wanted case and returns null when the other case is held. For a
           * Reference value, asCodeableConcept() is null.
           */
          fun asCodeableConcept(): SpecimenDefinition.TypeTested.Container.Additive.Additive_2.CodeableConcept? = this as? SpecimenDefinition.TypeTested.Container.Additive.Additive_2.CodeableConcept
          fun asReference(): SpecimenDefinition.TypeTested.Container.Additive.Additive_2.Reference? = this as? SpecimenDefinition.TypeTested.Container.Additive.Additive_2.Reference

          /**
           * Inside this interface, the nested names CodeableConcept and Reference shadow the model
           * types, so the wrapped value types are written fully qualified.
           */
          data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : SpecimenDefinition.TypeTested.Container.Additive.Additive_2
          data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : SpecimenDefinition.TypeTested.Container.Additive.Additive_2

          companion object {
            /**
             * Picks the case from two optional inputs and tests the concept first. Both set gives
             * the CodeableConcept case and the reference is dropped; only the reference set gives
             * Reference. Neither set returns null, which Additive cannot accept because its choice
             * is required.
             */
            fun from(
              additiveCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
              additiveReference: dev.ohs.fhir.model.r4b.Reference?,
            ): SpecimenDefinition.TypeTested.Container.Additive.Additive_2? = when {
              // Once the concept input is non-null, the reference argument is ignored even if it
              // is also set.
              additiveCodeableConcept != null -> SpecimenDefinition.TypeTested.Container.Additive.Additive_2.CodeableConcept(additiveCodeableConcept)
              additiveReference != null -> SpecimenDefinition.TypeTested.Container.Additive.Additive_2.Reference(additiveReference)
              else -> null
            }
          }
        }
      }

      /**
       * Choice for a container's minimum volume: either a quantity or a text value.
       */
      @Serializable(with = SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer::class)
      sealed interface MinimumVolume {
        /**
         * Each helper returns this as the named case, or null when the other case is held.
         */
        fun asQuantity(): SpecimenDefinition.TypeTested.Container.MinimumVolume.Quantity? = this as? SpecimenDefinition.TypeTested.Container.MinimumVolume.Quantity
        fun asString(): SpecimenDefinition.TypeTested.Container.MinimumVolume.String? = this as? SpecimenDefinition.TypeTested.Container.MinimumVolume.String

        /**
         * Inside this interface, the case names Quantity and String shadow the model types, so the
         * wrapped types are fully qualified.
         */
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : SpecimenDefinition.TypeTested.Container.MinimumVolume
        data class String(val value: dev.ohs.fhir.model.r4b.String) : SpecimenDefinition.TypeTested.Container.MinimumVolume

        companion object {
          /**
           * Quantity is tested first, so with both inputs set the result is the Quantity case.
           * With both inputs null the result is null, which fits the optional minimumVolume member
           * directly.
           */
          fun from(
            quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
            stringValue: dev.ohs.fhir.model.r4b.String?,
          ): SpecimenDefinition.TypeTested.Container.MinimumVolume? = when {
            quantityValue != null -> SpecimenDefinition.TypeTested.Container.MinimumVolume.Quantity(quantityValue)
            stringValue != null -> SpecimenDefinition.TypeTested.Container.MinimumVolume.String(stringValue)
            else -> null
          }
        }
      }
    }

    /**
     * Handling rule for a tested type, covering temperature, duration and instruction details.
     * Every member is optional.
     */
    @Serializable(with = SpecimenDefinitionTypeTestedHandlingSerializer::class)
    data class Handling(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val temperatureQualifier: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val temperatureRange: Range? = null,
      val maxDuration: Duration? = null,
      val instruction: dev.ohs.fhir.model.r4b.String? = null,
    ) : BackboneElement() {
      /**
       * Converts each member into builder form. temperatureQualifier, temperatureRange,
       * maxDuration and instruction stay null when absent.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.temperatureQualifier = temperatureQualifier?.toBuilder()
        b.temperatureRange = temperatureRange?.toBuilder()
        b.maxDuration = maxDuration?.toBuilder()
        b.instruction = instruction?.toBuilder()
      }

      /**
       * All members start null or empty, so an untouched builder builds a Handling with nothing
       * set.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var temperatureQualifier: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var temperatureRange: Range.Builder? = null
        open var maxDuration: Duration.Builder? = null
        open var instruction: dev.ohs.fhir.model.r4b.String.Builder? = null

        /**
         * Builds each present nested builder. A Builder with nothing set yields a Handling with
         * null members and empty extension lists.
         */
        open fun build(): SpecimenDefinition.TypeTested.Handling = SpecimenDefinition.TypeTested.Handling(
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
  }
}
