/*
 * Models a biologically derived product resource as immutable data classes, each with a mutable
 * Builder twin, plus code enums and choice-type sealed interfaces. The round trip goes through
 * toBuilder, which copies every field into a fresh Builder by turning each nested value into its
 * own builder, and build, which turns them back. Lists become new mutable lists on the way in and
 * read-only lists on the way out. Enumeration fields and the collected and time choice values are
 * passed through as the same instances rather than rebuilt. Each nested type is bound with
 * @Serializable(with = ...) to its own kotlinx.serialization serializer, so encoding never falls
 * back to generated code.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductCollectionCollectedSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductCollectionSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductManipulationSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductManipulationTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductProcessingSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductProcessingTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductSerializer
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductStorageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A material substance originating from a biological entity. */
@SerialName("BiologicallyDerivedProduct")
@Serializable(with = BiologicallyDerivedProductSerializer::class)
data class BiologicallyDerivedProduct(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val productCategory: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductCategory>? = null,
  val productCode: CodeableConcept? = null,
  val status: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStatus>? = null,
  val request: List<Reference> = emptyList(),
  val quantity: Integer? = null,
  val parent: List<Reference> = emptyList(),
  val collection: BiologicallyDerivedProduct.Collection? = null,
  val processing: List<BiologicallyDerivedProduct.Processing> = emptyList(),
  val manipulation: BiologicallyDerivedProduct.Manipulation? = null,
  val storage: List<BiologicallyDerivedProduct.Storage> = emptyList(),
) : DomainResource() {
  /**
   * Overrides the DomainResource hook, so code holding only a Resource reference still gets this
   * subtype's Builder back. Every list field goes through map plus toMutableList, so the builder
   * owns fresh lists. Adding or removing entries there never changes this instance's lists. Empty
   * lists stay empty, and a null single-valued field stays null because of the ?. calls.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // productCategory and status are already immutable Enumeration values, so they are shared as
    // they are instead of being turned into builders.
    b.productCategory = productCategory
    b.productCode = productCode?.toBuilder()
    b.status = status
    b.request = request.map { it.toBuilder() }.toMutableList()
    b.quantity = quantity?.toBuilder()
    b.parent = parent.map { it.toBuilder() }.toMutableList()
    b.collection = collection?.toBuilder()
    b.processing = processing.map { it.toBuilder() }.toMutableList()
    b.manipulation = manipulation?.toBuilder()
    b.storage = storage.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Every property is optional or an empty list, so a no-argument Builder can always build.
   * Calling Builder().build() yields a product with all fields null or empty.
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
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var productCategory: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductCategory>? = null
    open var productCode: CodeableConcept.Builder? = null
    open var status: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStatus>? = null
    open var request: MutableList<Reference.Builder> = mutableListOf()
    open var quantity: Integer.Builder? = null
    open var parent: MutableList<Reference.Builder> = mutableListOf()
    open var collection: BiologicallyDerivedProduct.Collection.Builder? = null
    open var processing: MutableList<BiologicallyDerivedProduct.Processing.Builder> = mutableListOf()
    open var manipulation: BiologicallyDerivedProduct.Manipulation.Builder? = null
    open var storage: MutableList<BiologicallyDerivedProduct.Storage.Builder> = mutableListOf()

    /**
     * Mirrors toBuilder field by field. If a field is added to the data class, it must be added to
     * toBuilder, to the Builder properties and to this call, or it is silently dropped on a round
     * trip. Each call makes a new instance, and lists are copied by map, so later changes to the
     * builder don't reach an object that was already built.
     */
    override fun build(): BiologicallyDerivedProduct = BiologicallyDerivedProduct(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      productCategory = productCategory,
      productCode = productCode?.build(),
      status = status,
      request = request.map { it.build() },
      quantity = quantity?.build(),
      parent = parent.map { it.build() },
      collection = collection?.build(),
      processing = processing.map { it.build() },
      manipulation = manipulation?.build(),
      storage = storage.map { it.build() },
    )
  }

  /**
   * Each constant carries its wire code, the code system URI and a display text. fromCode matches
   * only the code, so the code strings here and in the when below must be kept identical.
   */
  enum class BiologicallyDerivedProductCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Organ("organ", "http://hl7.org/fhir/product-category", "Organ"),
    Tissue("tissue", "http://hl7.org/fhir/product-category", "Tissue"),
    Fluid("fluid", "http://hl7.org/fhir/product-category", "Fluid"),
    Cells("cells", "http://hl7.org/fhir/product-category", "Cells"),
    BiologicalAgent("biologicalAgent", "http://hl7.org/fhir/product-category", "BiologicalAgent"),
    ;

    /**
     * Returning the code makes string templates and string joins give the wire value: "$Organ" is
     * "organ", while Organ.name stays "Organ".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive. "Organ" or " organ" throws IllegalArgumentException
       * rather than returning null, so callers parsing untrusted input must catch it.
       */
      fun fromCode(code: kotlin.String): BiologicallyDerivedProductCategory =
        when (code) {
          "organ" -> Organ
          "tissue" -> Tissue
          "fluid" -> Fluid
          "cells" -> Cells
          "biologicalAgent" -> BiologicalAgent
          else -> throw IllegalArgumentException("Unknown code $code for enum BiologicallyDerivedProductCategory")
        }
    }
  }

  /**
   * Same shape as the category enum: the code is the wire value, and the display is only
   * descriptive.
   */
  enum class BiologicallyDerivedProductStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Available("available", "http://hl7.org/fhir/product-status", "Available"),
    Unavailable("unavailable", "http://hl7.org/fhir/product-status", "Unavailable"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only "available" and "unavailable". Any other string, including the empty string,
       * throws.
       */
      fun fromCode(code: kotlin.String): BiologicallyDerivedProductStatus =
        when (code) {
          "available" -> Available
          "unavailable" -> Unavailable
          else -> throw IllegalArgumentException("Unknown code $code for enum BiologicallyDerivedProductStatus")
        }
    }
  }

  /**
   * The code is what gets matched and written, so the display text can differ from it without
   * affecting parsing.
   */
  enum class BiologicallyDerivedProductStorageScale(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Farenheit("farenheit", "http://hl7.org/fhir/product-storage-scale", "Fahrenheit"),
    Celsius("celsius", "http://hl7.org/fhir/product-storage-scale", "Celsius"),
    Kelvin("kelvin", "http://hl7.org/fhir/product-storage-scale", "Kelvin"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The lookup strings must match the constants' code values exactly. Any other input throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): BiologicallyDerivedProductStorageScale =
        when (code) {
          "farenheit" -> Farenheit
          "celsius" -> Celsius
          "kelvin" -> Kelvin
          else -> throw IllegalArgumentException("Unknown code $code for enum BiologicallyDerivedProductStorageScale")
        }
    }
  }

  /**
   * Nested backbone element: modifierExtension comes from BackboneElement, and the collected
   * choice holds at most one of its two forms.
   */
  @Serializable(with = BiologicallyDerivedProductCollectionSerializer::class)
  data class Collection(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val collector: Reference? = null,
    val source: Reference? = null,
    val collected: BiologicallyDerivedProduct.Collection.Collected? = null,
  ) : BackboneElement() {
    /**
     * Open, so a subclass can extend the copy. The collector and source references get their own
     * builders, while collected is handed over by reference because the choice wrappers are
     * immutable data classes.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.collector = collector?.toBuilder()
      b.source = source?.toBuilder()
      // The builder keeps the same Collected instance. To switch from a dateTime to a period,
      // assign a new Collected to the builder rather than editing it.
      b.collected = collected
    }

    /**
     * No required fields, so an empty Builder builds a Collection with everything null or empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var collector: Reference.Builder? = null
      open var source: Reference.Builder? = null
      open var collected: BiologicallyDerivedProduct.Collection.Collected? = null

      /**
       * collected is passed through as it is. Only the extension lists and the two references are
       * rebuilt.
       */
      open fun build(): BiologicallyDerivedProduct.Collection = BiologicallyDerivedProduct.Collection(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        collector = collector?.build(),
        source = source?.build(),
        collected = collected,
      )
    }

    /**
     * Sealed, so a when over Collected needs only the DateTime and Period branches to be
     * exhaustive. Each variant wraps the matching model type under the same simple name, which is
     * why the value types are written fully qualified.
     */
    @Serializable(with = BiologicallyDerivedProductCollectionCollectedSerializer::class)
    sealed interface Collected {
      /**
       * Safe casts: each helper returns the wrapper when this is that variant and null otherwise.
       * For example, asPeriod() on a DateTime gives null.
       */
      fun asDateTime(): BiologicallyDerivedProduct.Collection.Collected.DateTime? = this as? BiologicallyDerivedProduct.Collection.Collected.DateTime
      fun asPeriod(): BiologicallyDerivedProduct.Collection.Collected.Period? = this as? BiologicallyDerivedProduct.Collection.Collected.Period

      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : BiologicallyDerivedProduct.Collection.Collected
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : BiologicallyDerivedProduct.Collection.Collected

      companion object {
        /**
         * Builds the choice from the two separate nullable inputs. A non-null dateTime wins:
         * passing both a DateTime d and a Period p yields DateTime(d), and p is dropped. Passing
         * only p yields Period(p). Passing neither yields null, which leaves the field unset.
         */
        fun from(
          collectedDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          collectedPeriod: dev.ohs.fhir.model.r4b.Period?,
        ): BiologicallyDerivedProduct.Collection.Collected? = when {
          collectedDateTime != null -> BiologicallyDerivedProduct.Collection.Collected.DateTime(collectedDateTime)
          collectedPeriod != null -> BiologicallyDerivedProduct.Collection.Collected.Period(collectedPeriod)
          else -> null
        }
      }
    }
  }

  /**
   * Manipulation has a single optional description and an optional time choice. Its builder shares
   * the time value as it is, just as Collection shares collected.
   */
  @Serializable(with = BiologicallyDerivedProductManipulationSerializer::class)
  data class Manipulation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val time: BiologicallyDerivedProduct.Manipulation.Time? = null,
  ) : BackboneElement() {
    /**
     * description gets its own builder. time is shared as the same immutable instance.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.time = time
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var time: BiologicallyDerivedProduct.Manipulation.Time? = null

      open fun build(): BiologicallyDerivedProduct.Manipulation = BiologicallyDerivedProduct.Manipulation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        time = time,
      )
    }

    /**
     * Same two-variant sealed choice as Collection.Collected, but a separate type, so values can't
     * be mixed between the two fields.
     */
    @Serializable(with = BiologicallyDerivedProductManipulationTimeSerializer::class)
    sealed interface Time {
      fun asDateTime(): BiologicallyDerivedProduct.Manipulation.Time.DateTime? = this as? BiologicallyDerivedProduct.Manipulation.Time.DateTime
      fun asPeriod(): BiologicallyDerivedProduct.Manipulation.Time.Period? = this as? BiologicallyDerivedProduct.Manipulation.Time.Period

      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : BiologicallyDerivedProduct.Manipulation.Time
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : BiologicallyDerivedProduct.Manipulation.Time

      companion object {
        /**
         * The dateTime check comes first, so it wins when both arguments are non-null. All-null
         * input returns null.
         */
        fun from(
          dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
        ): BiologicallyDerivedProduct.Manipulation.Time? = when {
          dateTimeValue != null -> BiologicallyDerivedProduct.Manipulation.Time.DateTime(dateTimeValue)
          periodValue != null -> BiologicallyDerivedProduct.Manipulation.Time.Period(periodValue)
          else -> null
        }
      }
    }
  }

  /**
   * Processing entries sit in a list on the product, and each one carries its own optional time
   * choice.
   */
  @Serializable(with = BiologicallyDerivedProductProcessingSerializer::class)
  data class Processing(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val procedure: CodeableConcept? = null,
    val additive: Reference? = null,
    val time: BiologicallyDerivedProduct.Processing.Time? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.procedure = procedure?.toBuilder()
      b.additive = additive?.toBuilder()
      // Shared as the same instance, like the other choice values. Reassign it on the builder to
      // change the variant.
      b.time = time
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var procedure: CodeableConcept.Builder? = null
      open var additive: Reference.Builder? = null
      open var time: BiologicallyDerivedProduct.Processing.Time? = null

      open fun build(): BiologicallyDerivedProduct.Processing = BiologicallyDerivedProduct.Processing(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        procedure = procedure?.build(),
        additive = additive?.build(),
        time = time,
      )
    }

    /**
     * A third, separate copy of the dateTime-or-period choice, with asDateTime and asPeriod
     * returning null on a mismatch.
     */
    @Serializable(with = BiologicallyDerivedProductProcessingTimeSerializer::class)
    sealed interface Time {
      fun asDateTime(): BiologicallyDerivedProduct.Processing.Time.DateTime? = this as? BiologicallyDerivedProduct.Processing.Time.DateTime
      fun asPeriod(): BiologicallyDerivedProduct.Processing.Time.Period? = this as? BiologicallyDerivedProduct.Processing.Time.Period

      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : BiologicallyDerivedProduct.Processing.Time
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : BiologicallyDerivedProduct.Processing.Time

      companion object {
        /**
         * If both arguments are set, only dateTimeValue survives. If neither is set, the result is
         * null.
         */
        fun from(
          dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
        ): BiologicallyDerivedProduct.Processing.Time? = when {
          dateTimeValue != null -> BiologicallyDerivedProduct.Processing.Time.DateTime(dateTimeValue)
          periodValue != null -> BiologicallyDerivedProduct.Processing.Time.Period(periodValue)
          else -> null
        }
      }
    }
  }

  /**
   * Storage uses the model Period as a plain field, not as a choice, so it goes through Period's
   * own builder like the other complex fields. scale holds an Enumeration of the storage-scale
   * enum.
   */
  @Serializable(with = BiologicallyDerivedProductStorageSerializer::class)
  data class Storage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val temperature: Decimal? = null,
    val scale: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStorageScale>? = null,
    val duration: dev.ohs.fhir.model.r4b.Period? = null,
  ) : BackboneElement() {
    /**
     * The scale Enumeration is shared as it is, while temperature and duration are rebuilt through
     * their builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.temperature = temperature?.toBuilder()
      b.scale = scale
      b.duration = duration?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var temperature: Decimal.Builder? = null
      open var scale: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStorageScale>? = null
      open var duration: dev.ohs.fhir.model.r4b.Period.Builder? = null

      /**
       * No required fields, so build always succeeds. Any field never set on the builder comes out
       * null or empty.
       */
      open fun build(): BiologicallyDerivedProduct.Storage = BiologicallyDerivedProduct.Storage(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        temperature = temperature?.build(),
        scale = scale,
        duration = duration?.build(),
      )
    }
  }
}
