/*
 * Models a biologically derived product resource as a data class with four nested backbone parts
 * (Collection, Processing, Manipulation and Storage), three code enums, and a mutable Builder for
 * the resource and for each part. toBuilder walks the tree from the top down, replacing each
 * nested value with its builder, and build walks it back. A change to a part is therefore made by
 * editing that part's builder inside the resource's builder. Enumeration fields and the
 * choice-typed time and collected values are not turned into builders; they are carried across
 * unchanged. Each part and each choice type names its own serializer, so encoding is handled
 * outside these classes.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductCollectionCollectedSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductCollectionSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductManipulationSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductManipulationTimeSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductProcessingSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductProcessingTimeSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductSerializer
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductStorageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A material substance originating from a biological entity intended to be transplanted or infused into another (possibly the same) biological entity.
 */
@Serializable(with = BiologicallyDerivedProductSerializer::class)
@SerialName("BiologicallyDerivedProduct")
public data class BiologicallyDerivedProduct(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val productCategory: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductCategory>? = null,
  public val productCode: CodeableConcept? = null,
  public val status: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStatus>? = null,
  public val request: List<Reference> = emptyList(),
  public val quantity: Integer? = null,
  public val parent: List<Reference> = emptyList(),
  public val collection: BiologicallyDerivedProduct.Collection? = null,
  public val processing: List<BiologicallyDerivedProduct.Processing> = emptyList(),
  public val manipulation: BiologicallyDerivedProduct.Manipulation? = null,
  public val storage: List<BiologicallyDerivedProduct.Storage> = emptyList(),
) : DomainResource() {
  /**
   * Describes how the product was collected. collected holds at most one of a date-time or a
   * period through the Collected choice type. Every field has a default, so a Collection can be
   * built with no arguments.
   */
  @Serializable(with = BiologicallyDerivedProductCollectionSerializer::class)
  public data class Collection(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val collector: Reference? = null,
    public val source: Reference? = null,
    public val collected: BiologicallyDerivedProduct.Collection.Collected? = null,
  ) : BackboneElement() {
    /**
     * Stands for a value that is either a DateTime or a Period. The sealed interface limits it to
     * the two variants declared here, so a when over Collected needs only those two branches to be
     * exhaustive.
     */
    @Serializable(with = BiologicallyDerivedProductCollectionCollectedSerializer::class)
    public sealed interface Collected {
      /**
       * The value type is written with its full package because, inside this interface, the plain
       * name DateTime means this wrapper class itself.
       */
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Collected

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Collected

      /**
       * Returns the wrapper when this is the DateTime variant and null for Period, letting callers
       * branch without a when.
       */
      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Picks the variant from two nullable inputs, testing dateTimeValue first. from(d, null)
         * and from(d, p) both give DateTime(d), so p is dropped in the second case. from(null, p)
         * gives Period(p), and from(null, null) gives null, so an absent choice stays null rather
         * than becoming an empty variant.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Collected? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Copies the Collection into a new Builder. collector and source become Reference builders,
     * and the two extension lists become new mutable lists of builders, so changes to the
     * builder's lists don't reach this Collection.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Collection.id
        extension = this@Collection.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Collection.modifierExtension.map { it.toBuilder() }.toMutableList()
        collector = this@Collection.collector?.toBuilder()
        source = this@Collection.source?.toBuilder()
        // collected has no builder form, so the builder holds the same Collected instance this
        // Collection holds, and build passes it on unchanged.
        collected = this@Collection.collected
      }

    /**
     * All fields start empty, so Builder().build() gives a Collection with null fields and empty
     * extension lists.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var collector: Reference.Builder? = null

      public var source: Reference.Builder? = null

      public var collected: BiologicallyDerivedProduct.Collection.Collected? = null

      public fun build(): BiologicallyDerivedProduct.Collection =
        BiologicallyDerivedProduct.Collection(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          collector = collector?.build(),
          source = source?.build(),
          collected = collected,
        )
    }
  }

  /**
   * Records one processing step. The resource keeps these in a list in the order given, and a
   * step's time is either a date-time or a period through the Time choice type.
   */
  @Serializable(with = BiologicallyDerivedProductProcessingSerializer::class)
  public data class Processing(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val procedure: CodeableConcept? = null,
    public val additive: Reference? = null,
    public val time: BiologicallyDerivedProduct.Processing.Time? = null,
  ) : BackboneElement() {
    /**
     * The same two-variant choice as Collection.Collected, but a separate type with its own
     * serializer. A Processing.Time value therefore can't be stored in Collection.collected or
     * Manipulation.time.
     */
    @Serializable(with = BiologicallyDerivedProductProcessingTimeSerializer::class)
    public sealed interface Time {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Time

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Time

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Tests timeDateTime before timePeriod. When both are given, the result is
         * DateTime(timeDateTime) and the period is lost; when neither is given, the result is
         * null.
         */
        internal fun from(
          timeDateTime: dev.ohs.fhir.model.r4.DateTime?,
          timePeriod: dev.ohs.fhir.model.r4.Period?,
        ): Time? =
          when {
            timeDateTime != null -> DateTime(timeDateTime)
            timePeriod != null -> Period(timePeriod)
            else -> null
          }
      }
    }

    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Processing.id
        extension = this@Processing.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Processing.modifierExtension.map { it.toBuilder() }.toMutableList()
        // description uses the package's String type, not the kotlin.String used for id, since it
        // has a toBuilder and a String.Builder. A null description stays null.
        description = this@Processing.description?.toBuilder()
        procedure = this@Processing.procedure?.toBuilder()
        additive = this@Processing.additive?.toBuilder()
        // time is shared by reference with the builder rather than converted, as collected is in
        // Collection.
        time = this@Processing.time
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var procedure: CodeableConcept.Builder? = null

      public var additive: Reference.Builder? = null

      public var time: BiologicallyDerivedProduct.Processing.Time? = null

      public fun build(): BiologicallyDerivedProduct.Processing =
        BiologicallyDerivedProduct.Processing(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          procedure = procedure?.build(),
          additive = additive?.build(),
          time = time,
        )
    }
  }

  /**
   * Describes any manipulation of the product. Unlike Processing, it is a single optional value on
   * the resource and has no procedure or additive.
   */
  @Serializable(with = BiologicallyDerivedProductManipulationSerializer::class)
  public data class Manipulation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val time: BiologicallyDerivedProduct.Manipulation.Time? = null,
  ) : BackboneElement() {
    /**
     * A third, separate DateTime-or-Period choice with its own serializer, built the same way as
     * Processing.Time.
     */
    @Serializable(with = BiologicallyDerivedProductManipulationTimeSerializer::class)
    public sealed interface Time {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Time

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Time

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Resolves the choice the same way as Processing.Time.from: a non-null dateTimeValue wins
         * over periodValue, and two nulls give null.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Time? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Manipulation.id
        extension = this@Manipulation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Manipulation.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Manipulation.description?.toBuilder()
        // time is copied by reference. To change it, set a new Time value on the builder, since
        // the builder has no nested builder for it.
        time = this@Manipulation.time
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var time: BiologicallyDerivedProduct.Manipulation.Time? = null

      public fun build(): BiologicallyDerivedProduct.Manipulation =
        BiologicallyDerivedProduct.Manipulation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          time = time,
        )
    }
  }

  /**
   * Describes one storage condition. temperature is a Decimal, scale holds one of the
   * storage-scale codes, and duration is a Period; the resource keeps a list of these.
   */
  @Serializable(with = BiologicallyDerivedProductStorageSerializer::class)
  public data class Storage(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val temperature: Decimal? = null,
    public val scale: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStorageScale>? = null,
    public val duration: dev.ohs.fhir.model.r4.Period? = null,
  ) : BackboneElement() {
    /**
     * Maps each nested value to its builder, as the other parts' toBuilder methods do. The
     * exception is scale, an Enumeration, which is copied as it is.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Storage.id
        extension = this@Storage.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Storage.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Storage.description?.toBuilder()
        temperature = this@Storage.temperature?.toBuilder()
        scale = this@Storage.scale
        duration = this@Storage.duration?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var temperature: Decimal.Builder? = null

      public var scale: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStorageScale>? = null

      public var duration: dev.ohs.fhir.model.r4.Period.Builder? = null

      public fun build(): BiologicallyDerivedProduct.Storage =
        BiologicallyDerivedProduct.Storage(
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

  /**
   * Codes for productCategory. Each constant keeps its code, its code system and a display text,
   * and all five constants repeat the same system string.
   */
  public enum class BiologicallyDerivedProductCategory(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Organ("organ", "http://hl7.org/fhir/product-category", "Organ"),
    Tissue("tissue", "http://hl7.org/fhir/product-category", "Tissue"),
    Fluid("fluid", "http://hl7.org/fhir/product-category", "Fluid"),
    Cells("cells", "http://hl7.org/fhir/product-category", "Cells"),
    BiologicalAgent("biologicalAgent", "http://hl7.org/fhir/product-category", "BiologicalAgent");

    /**
     * Returns the code rather than the constant name, so BiologicalAgent prints as biologicalAgent
     * and Organ as organ.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverses code by matching the string exactly and case-sensitively. fromCode("cells") gives
       * Cells, while fromCode("Cells") or an unknown code throws IllegalArgumentException naming
       * that code. It never returns null.
       */
      public fun fromCode(code: kotlin.String): BiologicallyDerivedProductCategory =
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
   * Codes for status: two constants in the product-status system, each with a code and a display.
   */
  public enum class BiologicallyDerivedProductStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Available("available", "http://hl7.org/fhir/product-status", "Available"),
    Unavailable("unavailable", "http://hl7.org/fhir/product-status", "Unavailable");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps available and unavailable to their constants and throws IllegalArgumentException for
       * any other string, including differently cased ones.
       */
      public fun fromCode(code: kotlin.String): BiologicallyDerivedProductStatus =
        when (code) {
          "available" -> Available
          "unavailable" -> Unavailable
          else -> throw IllegalArgumentException("Unknown code $code for enum BiologicallyDerivedProductStatus")
        }
    }
  }

  /**
   * Codes for Storage.scale. Each constant carries the storage-scale system, a code and a display.
   */
  public enum class BiologicallyDerivedProductStorageScale(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The code and the constant name are spelled farenheit while the display reads Fahrenheit.
     * fromCode matches the code, so fromCode("farenheit") gives this constant and
     * fromCode("fahrenheit") throws.
     */
    Farenheit("farenheit", "http://hl7.org/fhir/product-storage-scale", "Fahrenheit"),
    Celsius("celsius", "http://hl7.org/fhir/product-storage-scale", "Celsius"),
    Kelvin("kelvin", "http://hl7.org/fhir/product-storage-scale", "Kelvin");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact-match lookup as the other two enums: kelvin, celsius and farenheit map
       * to constants, and anything else throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): BiologicallyDerivedProductStorageScale =
        when (code) {
          "farenheit" -> Farenheit
          "celsius" -> Celsius
          "kelvin" -> Kelvin
          else -> throw IllegalArgumentException("Unknown code $code for enum BiologicallyDerivedProductStorageScale")
        }
    }
  }

  /**
   * Builds the whole tree of builders, with each part going through its own toBuilder. A deep
   * edit, such as changing a storage temperature, is made on builder.storage[i].temperature before
   * calling build. Unlike Basic and Binary, no field is required here, so Builder takes no
   * constructor argument.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@BiologicallyDerivedProduct.id
      meta = this@BiologicallyDerivedProduct.meta?.toBuilder()
      implicitRules = this@BiologicallyDerivedProduct.implicitRules?.toBuilder()
      language = this@BiologicallyDerivedProduct.language?.toBuilder()
      text = this@BiologicallyDerivedProduct.text?.toBuilder()
      contained = this@BiologicallyDerivedProduct.contained.map { it.toBuilder() }.toMutableList()
      extension = this@BiologicallyDerivedProduct.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@BiologicallyDerivedProduct.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@BiologicallyDerivedProduct.identifier.map { it.toBuilder() }.toMutableList()
      // productCategory and status are Enumeration values with no builder, so the builder shares
      // them as they are.
      productCategory = this@BiologicallyDerivedProduct.productCategory
      productCode = this@BiologicallyDerivedProduct.productCode?.toBuilder()
      status = this@BiologicallyDerivedProduct.status
      request = this@BiologicallyDerivedProduct.request.map { it.toBuilder() }.toMutableList()
      quantity = this@BiologicallyDerivedProduct.quantity?.toBuilder()
      parent = this@BiologicallyDerivedProduct.parent.map { it.toBuilder() }.toMutableList()
      collection = this@BiologicallyDerivedProduct.collection?.toBuilder()
      processing = this@BiologicallyDerivedProduct.processing.map { it.toBuilder() }.toMutableList()
      manipulation = this@BiologicallyDerivedProduct.manipulation?.toBuilder()
      storage = this@BiologicallyDerivedProduct.storage.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Every list field starts as an empty mutable list and every other field as null, so
   * Builder().build() gives a resource with nothing set.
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

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var productCategory: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductCategory>? = null

    public var productCode: CodeableConcept.Builder? = null

    public var status: Enumeration<BiologicallyDerivedProduct.BiologicallyDerivedProductStatus>? = null

    public var request: MutableList<Reference.Builder> = mutableListOf()

    public var quantity: Integer.Builder? = null

    public var parent: MutableList<Reference.Builder> = mutableListOf()

    public var collection: BiologicallyDerivedProduct.Collection.Builder? = null

    public var processing: MutableList<BiologicallyDerivedProduct.Processing.Builder> = mutableListOf()

    public var manipulation: BiologicallyDerivedProduct.Manipulation.Builder? = null

    public var storage: MutableList<BiologicallyDerivedProduct.Storage.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder, including each element of request, parent, processing
     * and storage, keeping list order. Enumerations, and the choice values inside parts, pass
     * through unchanged.
     */
    public override fun build(): BiologicallyDerivedProduct =
      BiologicallyDerivedProduct(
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
}
