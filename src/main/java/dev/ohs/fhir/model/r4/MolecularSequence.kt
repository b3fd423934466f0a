/*
 * Represents a FHIR R4 MolecularSequence resource as immutable data classes, nested backbone
 * elements and coded enums, each class paired with a mutable Builder. Editing follows one path:
 * toBuilder copies an instance into a Builder, turning every child value into that child's own
 * builder. build then walks the same tree back down, calling build on each child builder to
 * produce a new immutable instance. Fields the resource cannot lack are Builder constructor
 * parameters, so a builder cannot exist without them. Encoding goes through the custom serializers
 * named in each @Serializable annotation, and the enums map codes to constants through fromCode
 * and back through toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MolecularSequenceQualityRocSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceQualitySerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceReferenceSeqSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceRepositorySerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceStructureVariantInnerSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceStructureVariantOuterSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceStructureVariantSerializer
import dev.ohs.fhir.model.r4.serializers.MolecularSequenceVariantSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw data describing a biological sequence.
 */
@Serializable(with = MolecularSequenceSerializer::class)
@SerialName("MolecularSequence")
public data class MolecularSequence(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val type: Enumeration<MolecularSequence.SequenceType>? = null,
  public val coordinateSystem: Integer,
  public val patient: Reference? = null,
  public val specimen: Reference? = null,
  public val device: Reference? = null,
  public val performer: Reference? = null,
  public val quantity: Quantity? = null,
  public val referenceSeq: MolecularSequence.ReferenceSeq? = null,
  public val variant: List<MolecularSequence.Variant> = emptyList(),
  public val observedSeq: String? = null,
  public val quality: List<MolecularSequence.Quality> = emptyList(),
  public val readCoverage: Integer? = null,
  public val repository: List<MolecularSequence.Repository> = emptyList(),
  public val pointer: List<Reference> = emptyList(),
  public val structureVariant: List<MolecularSequence.StructureVariant> = emptyList(),
) : DomainResource() {
  /**
   * Every ReferenceSeq field is optional and list fields default to empty, so ReferenceSeq() with
   * no arguments is valid, and its Builder takes no constructor arguments. As a data class, its
   * equality compares every constructor property, with lists compared by content.
   */
  @Serializable(with = MolecularSequenceReferenceSeqSerializer::class)
  public data class ReferenceSeq(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val chromosome: CodeableConcept? = null,
    public val genomeBuild: String? = null,
    public val orientation: Enumeration<MolecularSequence.OrientationType>? = null,
    public val referenceSeqId: CodeableConcept? = null,
    public val referenceSeqPointer: Reference? = null,
    public val referenceSeqString: String? = null,
    public val strand: Enumeration<MolecularSequence.StrandType>? = null,
    public val windowStart: Integer? = null,
    public val windowEnd: Integer? = null,
  ) : BackboneElement() {
    /**
     * Copies each field into a fresh Builder. Nullable complex values go through ?.toBuilder(), so
     * null stays null. List fields are mapped to builders and collected with toMutableList into
     * new lists, so adding or removing entries on the builder never changes this instance's lists.
     * The block uses this@ReferenceSeq because inside apply a bare name would resolve to the
     * Builder's own property of the same name.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@ReferenceSeq.id
        extension = this@ReferenceSeq.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ReferenceSeq.modifierExtension.map { it.toBuilder() }.toMutableList()
        chromosome = this@ReferenceSeq.chromosome?.toBuilder()
        genomeBuild = this@ReferenceSeq.genomeBuild?.toBuilder()
        // orientation and strand are Enumeration values, not builders, so they are handed over as
        // they are rather than rebuilt; build passes them straight back.
        orientation = this@ReferenceSeq.orientation
        referenceSeqId = this@ReferenceSeq.referenceSeqId?.toBuilder()
        referenceSeqPointer = this@ReferenceSeq.referenceSeqPointer?.toBuilder()
        referenceSeqString = this@ReferenceSeq.referenceSeqString?.toBuilder()
        strand = this@ReferenceSeq.strand
        windowStart = this@ReferenceSeq.windowStart?.toBuilder()
        windowEnd = this@ReferenceSeq.windowEnd?.toBuilder()
      }

    /**
     * Properties start null or empty, matching the data class defaults, so build on a fresh
     * Builder gives a value equal to ReferenceSeq().
     */
    public class Builder {
      public var id: kotlin.String? = null

      /**
       * Holds builders, not Extension values; build converts them, so entries appended here must
       * be Extension.Builder instances.
       */
      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var chromosome: CodeableConcept.Builder? = null

      public var genomeBuild: String.Builder? = null

      public var orientation: Enumeration<MolecularSequence.OrientationType>? = null

      public var referenceSeqId: CodeableConcept.Builder? = null

      public var referenceSeqPointer: Reference.Builder? = null

      public var referenceSeqString: String.Builder? = null

      public var strand: Enumeration<MolecularSequence.StrandType>? = null

      public var windowStart: Integer.Builder? = null

      public var windowEnd: Integer.Builder? = null

      /**
       * Rebuilds every child from its builder. Nullable builders map to null through ?.build(),
       * and the lists become new read-only Lists in the same order. Builder state is read, not
       * cleared, so the same builder can be edited and built again to get further instances.
       */
      public fun build(): MolecularSequence.ReferenceSeq =
        MolecularSequence.ReferenceSeq(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          chromosome = chromosome?.build(),
          genomeBuild = genomeBuild?.build(),
          orientation = orientation,
          referenceSeqId = referenceSeqId?.build(),
          referenceSeqPointer = referenceSeqPointer?.build(),
          referenceSeqString = referenceSeqString?.build(),
          strand = strand,
          windowStart = windowStart?.build(),
          windowEnd = windowEnd?.build(),
        )
    }
  }

  /**
   * Integer and String here are this package's element types, as their toBuilder calls and
   * String.Builder show, not Kotlin's; kotlin.String is written out in full where a plain Kotlin
   * string is meant, as for id.
   */
  @Serializable(with = MolecularSequenceVariantSerializer::class)
  public data class Variant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val start: Integer? = null,
    public val end: Integer? = null,
    public val observedAllele: String? = null,
    public val referenceAllele: String? = null,
    public val cigar: String? = null,
    public val variantPointer: Reference? = null,
  ) : BackboneElement() {
    /**
     * Same copy pattern as ReferenceSeq.toBuilder: nullable fields keep null through
     * ?.toBuilder(), and the two extension lists become new mutable lists of builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Variant.id
        extension = this@Variant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Variant.modifierExtension.map { it.toBuilder() }.toMutableList()
        start = this@Variant.start?.toBuilder()
        end = this@Variant.end?.toBuilder()
        observedAllele = this@Variant.observedAllele?.toBuilder()
        referenceAllele = this@Variant.referenceAllele?.toBuilder()
        cigar = this@Variant.cigar?.toBuilder()
        variantPointer = this@Variant.variantPointer?.toBuilder()
      }

    /**
     * Takes no constructor arguments, since every Variant field is optional.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var start: Integer.Builder? = null

      public var end: Integer.Builder? = null

      public var observedAllele: String.Builder? = null

      public var referenceAllele: String.Builder? = null

      public var cigar: String.Builder? = null

      public var variantPointer: Reference.Builder? = null

      /**
       * Reverses toBuilder field for field; a field left null in the builder becomes null in the
       * Variant, and an empty builder list becomes an empty List.
       */
      public fun build(): MolecularSequence.Variant =
        MolecularSequence.Variant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          start = start?.build(),
          end = end?.build(),
          observedAllele = observedAllele?.build(),
          referenceAllele = referenceAllele?.build(),
          cigar = cigar?.build(),
          variantPointer = variantPointer?.build(),
        )
    }
  }

  /**
   * type has no default, so both the Quality constructor and its Builder require it; every other
   * field is nullable or an empty-default list.
   */
  @Serializable(with = MolecularSequenceQualitySerializer::class)
  public data class Quality(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<MolecularSequence.QualityType>,
    public val standardSequence: CodeableConcept? = null,
    public val start: Integer? = null,
    public val end: Integer? = null,
    public val score: Quantity? = null,
    public val method: CodeableConcept? = null,
    public val truthTP: Decimal? = null,
    public val queryTP: Decimal? = null,
    public val truthFN: Decimal? = null,
    public val queryFP: Decimal? = null,
    public val gtFP: Decimal? = null,
    public val precision: Decimal? = null,
    public val recall: Decimal? = null,
    public val fScore: Decimal? = null,
    public val roc: MolecularSequence.Quality.Roc? = null,
  ) : BackboneElement() {
    /**
     * Roc stores each series as a separate list. Each list is stored and rebuilt on its own, so
     * lengths and order are kept exactly as given; this class does not check that the lists match
     * in length.
     */
    @Serializable(with = MolecularSequenceQualityRocSerializer::class)
    public data class Roc(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val score: List<Integer> = emptyList(),
      public val numTP: List<Integer> = emptyList(),
      public val numFP: List<Integer> = emptyList(),
      public val numFN: List<Integer> = emptyList(),
      public val precision: List<Decimal> = emptyList(),
      public val sensitivity: List<Decimal> = emptyList(),
      public val fMeasure: List<Decimal> = emptyList(),
    ) : BackboneElement() {
      /**
       * Every field apart from id is a list, so the copy produces nine new mutable lists of
       * builders; an empty list in the Roc becomes an empty mutable list, never null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Roc.id
          extension = this@Roc.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Roc.modifierExtension.map { it.toBuilder() }.toMutableList()
          // map keeps order, so index i of the builder list holds the builder for index i of
          // score.
          score = this@Roc.score.map { it.toBuilder() }.toMutableList()
          numTP = this@Roc.numTP.map { it.toBuilder() }.toMutableList()
          numFP = this@Roc.numFP.map { it.toBuilder() }.toMutableList()
          numFN = this@Roc.numFN.map { it.toBuilder() }.toMutableList()
          precision = this@Roc.precision.map { it.toBuilder() }.toMutableList()
          sensitivity = this@Roc.sensitivity.map { it.toBuilder() }.toMutableList()
          fMeasure = this@Roc.fMeasure.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Every Roc field is optional, so the Builder takes no arguments and starts with every list
       * empty.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var score: MutableList<Integer.Builder> = mutableListOf()

        public var numTP: MutableList<Integer.Builder> = mutableListOf()

        public var numFP: MutableList<Integer.Builder> = mutableListOf()

        public var numFN: MutableList<Integer.Builder> = mutableListOf()

        public var precision: MutableList<Decimal.Builder> = mutableListOf()

        public var sensitivity: MutableList<Decimal.Builder> = mutableListOf()

        public var fMeasure: MutableList<Decimal.Builder> = mutableListOf()

        /**
         * Builds each series with map in list order. For example, a builder holding three score
         * builders and two numTP builders yields a Roc whose score and numTP lists have sizes
         * three and two.
         */
        public fun build(): MolecularSequence.Quality.Roc =
          MolecularSequence.Quality.Roc(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            score = score.map { it.build() },
            numTP = numTP.map { it.build() },
            numFP = numFP.map { it.build() },
            numFN = numFN.map { it.build() },
            precision = precision.map { it.build() },
            sensitivity = sensitivity.map { it.build() },
            fMeasure = fMeasure.map { it.build() },
          )
      }
    }

    /**
     * The required type is passed to the Builder constructor before apply runs, so the builder
     * holds it from the start. The remaining fields are copied in apply, with roc turned into its
     * own Roc.Builder so nested edits happen on the builder tree.
     */
    public fun toBuilder(): Builder =
      Builder(type).apply {
        id = this@Quality.id
        extension = this@Quality.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Quality.modifierExtension.map { it.toBuilder() }.toMutableList()
        standardSequence = this@Quality.standardSequence?.toBuilder()
        start = this@Quality.start?.toBuilder()
        end = this@Quality.end?.toBuilder()
        score = this@Quality.score?.toBuilder()
        method = this@Quality.method?.toBuilder()
        truthTP = this@Quality.truthTP?.toBuilder()
        queryTP = this@Quality.queryTP?.toBuilder()
        truthFN = this@Quality.truthFN?.toBuilder()
        queryFP = this@Quality.queryFP?.toBuilder()
        gtFP = this@Quality.gtFP?.toBuilder()
        precision = this@Quality.precision?.toBuilder()
        recall = this@Quality.recall?.toBuilder()
        fScore = this@Quality.fScore?.toBuilder()
        roc = this@Quality.roc?.toBuilder()
      }

    /**
     * type is a constructor var. It must be supplied when the builder is made but can be replaced
     * later, and because it is non-null, build passes it through without a null check.
     */
    public class Builder(
      public var type: Enumeration<MolecularSequence.QualityType>,
    ) {
      /**
       * Optional fields follow the same null-or-empty defaults as the Quality constructor.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var standardSequence: CodeableConcept.Builder? = null

      public var start: Integer.Builder? = null

      public var end: Integer.Builder? = null

      public var score: Quantity.Builder? = null

      public var method: CodeableConcept.Builder? = null

      public var truthTP: Decimal.Builder? = null

      public var queryTP: Decimal.Builder? = null

      public var truthFN: Decimal.Builder? = null

      public var queryFP: Decimal.Builder? = null

      public var gtFP: Decimal.Builder? = null

      public var precision: Decimal.Builder? = null

      public var recall: Decimal.Builder? = null

      public var fScore: Decimal.Builder? = null

      /**
       * Holds the nested Roc as a builder, so its series are edited through Roc.Builder and built
       * together with this Quality.
       */
      public var roc: MolecularSequence.Quality.Roc.Builder? = null

      /**
       * roc?.build() runs inside this call, so one Quality.build produces both the Quality and its
       * Roc; type passes through unchanged.
       */
      public fun build(): MolecularSequence.Quality =
        MolecularSequence.Quality(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          standardSequence = standardSequence?.build(),
          start = start?.build(),
          end = end?.build(),
          score = score?.build(),
          method = method?.build(),
          truthTP = truthTP?.build(),
          queryTP = queryTP?.build(),
          truthFN = truthFN?.build(),
          queryFP = queryFP?.build(),
          gtFP = gtFP?.build(),
          precision = precision?.build(),
          recall = recall?.build(),
          fScore = fScore?.build(),
          roc = roc?.build(),
        )
    }
  }

  /**
   * As with Quality, the required RepositoryType is the only Builder constructor argument; url and
   * the name and id strings are optional.
   */
  @Serializable(with = MolecularSequenceRepositorySerializer::class)
  public data class Repository(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<MolecularSequence.RepositoryType>,
    public val url: Uri? = null,
    public val name: String? = null,
    public val datasetId: String? = null,
    public val variantsetId: String? = null,
    public val readsetId: String? = null,
  ) : BackboneElement() {
    /**
     * Passes type to the Builder constructor, then copies the optional fields through
     * ?.toBuilder(), so absent values stay absent.
     */
    public fun toBuilder(): Builder =
      Builder(type).apply {
        id = this@Repository.id
        extension = this@Repository.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Repository.modifierExtension.map { it.toBuilder() }.toMutableList()
        url = this@Repository.url?.toBuilder()
        name = this@Repository.name?.toBuilder()
        datasetId = this@Repository.datasetId?.toBuilder()
        variantsetId = this@Repository.variantsetId?.toBuilder()
        readsetId = this@Repository.readsetId?.toBuilder()
      }

    /**
     * type is required and non-null; everything else starts null or empty.
     */
    public class Builder(
      public var type: Enumeration<MolecularSequence.RepositoryType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var url: Uri.Builder? = null

      public var name: String.Builder? = null

      public var datasetId: String.Builder? = null

      public var variantsetId: String.Builder? = null

      public var readsetId: String.Builder? = null

      /**
       * Straight reverse of toBuilder: url becomes a Uri again and each name or id builder becomes
       * the model's String element.
       */
      public fun build(): MolecularSequence.Repository =
        MolecularSequence.Repository(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          url = url?.build(),
          name = name?.build(),
          datasetId = datasetId?.build(),
          variantsetId = variantsetId?.build(),
          readsetId = readsetId?.build(),
        )
    }
  }

  /**
   * All StructureVariant fields are optional, so its Builder, and the Builders of Outer and Inner,
   * take no constructor arguments.
   */
  @Serializable(with = MolecularSequenceStructureVariantSerializer::class)
  public data class StructureVariant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val variantType: CodeableConcept? = null,
    public val exact: Boolean? = null,
    public val length: Integer? = null,
    public val outer: MolecularSequence.StructureVariant.Outer? = null,
    public val inner: MolecularSequence.StructureVariant.Inner? = null,
  ) : BackboneElement() {
    /**
     * Outer and Inner have the same fields but are distinct types with distinct serializers and
     * builders, so an Outer.Builder cannot be assigned to the inner slot of
     * StructureVariant.Builder, or the reverse.
     */
    @Serializable(with = MolecularSequenceStructureVariantOuterSerializer::class)
    public data class Outer(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val start: Integer? = null,
      public val end: Integer? = null,
    ) : BackboneElement() {
      /**
       * Copies start and end as Integer builders; null bounds stay null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Outer.id
          extension = this@Outer.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Outer.modifierExtension.map { it.toBuilder() }.toMutableList()
          start = this@Outer.start?.toBuilder()
          end = this@Outer.end?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var start: Integer.Builder? = null

        public var end: Integer.Builder? = null

        /**
         * Produces a new Outer from the builder's current state; with no bounds and no extensions
         * set, the result equals Outer().
         */
        public fun build(): MolecularSequence.StructureVariant.Outer =
          MolecularSequence.StructureVariant.Outer(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            start = start?.build(),
            end = end?.build(),
          )
      }
    }

    /**
     * Mirrors Outer field for field but shares no code with it, so a change to one class's fields,
     * toBuilder or Builder does not reach the other.
     */
    @Serializable(with = MolecularSequenceStructureVariantInnerSerializer::class)
    public data class Inner(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val start: Integer? = null,
      public val end: Integer? = null,
    ) : BackboneElement() {
      /**
       * Same copy pattern as Outer.toBuilder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Inner.id
          extension = this@Inner.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Inner.modifierExtension.map { it.toBuilder() }.toMutableList()
          start = this@Inner.start?.toBuilder()
          end = this@Inner.end?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var start: Integer.Builder? = null

        public var end: Integer.Builder? = null

        /**
         * Builds an Inner, leaving a null start or end null.
         */
        public fun build(): MolecularSequence.StructureVariant.Inner =
          MolecularSequence.StructureVariant.Inner(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            start = start?.build(),
            end = end?.build(),
          )
      }
    }

    /**
     * outer and inner become their own builders, so one builder lets you edit the whole
     * StructureVariant tree, and a single build call rebuilds it.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@StructureVariant.id
        extension = this@StructureVariant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@StructureVariant.modifierExtension.map { it.toBuilder() }.toMutableList()
        variantType = this@StructureVariant.variantType?.toBuilder()
        // exact is the model's Boolean element, not kotlin.Boolean, which is why it is copied into
        // a Boolean.Builder.
        exact = this@StructureVariant.exact?.toBuilder()
        length = this@StructureVariant.length?.toBuilder()
        outer = this@StructureVariant.outer?.toBuilder()
        inner = this@StructureVariant.inner?.toBuilder()
      }

    /**
     * With no required fields, Builder() alone builds an empty StructureVariant.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var variantType: CodeableConcept.Builder? = null

      public var exact: Boolean.Builder? = null

      public var length: Integer.Builder? = null

      public var outer: MolecularSequence.StructureVariant.Outer.Builder? = null

      public var inner: MolecularSequence.StructureVariant.Inner.Builder? = null

      /**
       * Calls outer?.build() and inner?.build() itself, so the nested builders need no separate
       * build call before this one.
       */
      public fun build(): MolecularSequence.StructureVariant =
        MolecularSequence.StructureVariant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          variantType = variantType?.build(),
          exact = exact?.build(),
          length = length?.build(),
          outer = outer?.build(),
          inner = inner?.build(),
        )
    }
  }

  /**
   * Each constant carries its code, its code system and a display text. display is nullable in the
   * type, even though both constants here supply one.
   */
  public enum class OrientationType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Sense("sense", "http://hl7.org/fhir/orientation-type", "Sense orientation of referenceSeq"),
    Antisense("antisense", "http://hl7.org/fhir/orientation-type", "Antisense orientation of referenceSeq");

    /**
     * Returning code means string templates and concatenation give the code, so "$it" for
     * Antisense yields antisense rather than the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on code: "sense" gives Sense, while "Sense" falls to else and
       * throws IllegalArgumentException, so callers reading outside data must catch it or check
       * the code first. fromCode(x.code) returns x for each constant.
       */
      public fun fromCode(code: kotlin.String): OrientationType =
        when (code) {
          "sense" -> Sense
          "antisense" -> Antisense
          else -> throw IllegalArgumentException("Unknown code $code for enum OrientationType")
        }
    }
  }

  /**
   * Unknown is an ordinary constant with code unknown, not a fallback; fromCode still throws for
   * any code outside the three listed.
   */
  public enum class QualityType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Indel("indel", "http://hl7.org/fhir/quality-type", "INDEL Comparison"),
    Snp("snp", "http://hl7.org/fhir/quality-type", "SNP Comparison"),
    Unknown("unknown", "http://hl7.org/fhir/quality-type", "UNKNOWN Comparison");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps the three codes one to one; "INDEL" throws because matching is exact and display
       * texts are not accepted as input.
       */
      public fun fromCode(code: kotlin.String): QualityType =
        when (code) {
          "indel" -> Indel
          "snp" -> Snp
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum QualityType")
        }
    }
  }

  /**
   * The display texts are descriptive only; neither fromCode nor toString reads them.
   */
  public enum class RepositoryType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Directlink("directlink", "http://hl7.org/fhir/repository-type", "Click and see"),
    Openapi("openapi", "http://hl7.org/fhir/repository-type", "The URL is the RESTful or other kind of API that can access to the result."),
    Login("login", "http://hl7.org/fhir/repository-type", "Result cannot be access unless an account is logged in"),
    Oauth("oauth", "http://hl7.org/fhir/repository-type", "Result need to be fetched with API and need LOGIN( or cookies are required when visiting the link of resource)"),
    Other("other", "http://hl7.org/fhir/repository-type", "Some other complicated or particular way to get resource from URL.");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only the five lower-case codes; for example, "oauth" gives Oauth, while "OAuth"
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RepositoryType =
        when (code) {
          "directlink" -> Directlink
          "openapi" -> Openapi
          "login" -> Login
          "oauth" -> Oauth
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum RepositoryType")
        }
    }
  }

  /**
   * SequenceType values reach MolecularSequence.type wrapped in an Enumeration rather than stored
   * directly.
   */
  public enum class SequenceType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Aa("aa", "http://hl7.org/fhir/sequence-type", "AA Sequence"),
    Dna("dna", "http://hl7.org/fhir/sequence-type", "DNA Sequence"),
    Rna("rna", "http://hl7.org/fhir/sequence-type", "RNA Sequence");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "dna" gives Dna; "DNA" throws, since matching is case-sensitive.
       */
      public fun fromCode(code: kotlin.String): SequenceType =
        when (code) {
          "aa" -> Aa
          "dna" -> Dna
          "rna" -> Rna
          else -> throw IllegalArgumentException("Unknown code $code for enum SequenceType")
        }
    }
  }

  /**
   * StrandType values are used by ReferenceSeq.strand, wrapped in an Enumeration.
   */
  public enum class StrandType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Watson("watson", "http://hl7.org/fhir/strand-type", "Watson strand of referenceSeq"),
    Crick("crick", "http://hl7.org/fhir/strand-type", "Crick strand of referenceSeq");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Same exact-match rule: "watson" and "crick" map to their constants, and any other input
       * throws.
       */
      public fun fromCode(code: kotlin.String): StrandType =
        when (code) {
          "watson" -> Watson
          "crick" -> Crick
          else -> throw IllegalArgumentException("Unknown code $code for enum StrandType")
        }
    }
  }

  /**
   * coordinateSystem is the resource's only non-null field without a default, so it is converted
   * directly with toBuilder() and handed to the Builder constructor; every other field is set
   * afterwards in apply. This overrides DomainResource's toBuilder, so calls made through a
   * DomainResource reference dispatch here.
   */
  public override fun toBuilder(): Builder =
    Builder(coordinateSystem.toBuilder()).apply {
      id = this@MolecularSequence.id
      meta = this@MolecularSequence.meta?.toBuilder()
      implicitRules = this@MolecularSequence.implicitRules?.toBuilder()
      language = this@MolecularSequence.language?.toBuilder()
      text = this@MolecularSequence.text?.toBuilder()
      // Each contained resource becomes a Resource.Builder in a new mutable list, keeping the
      // original order.
      contained = this@MolecularSequence.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MolecularSequence.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MolecularSequence.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MolecularSequence.identifier.map { it.toBuilder() }.toMutableList()
      // type is an Enumeration handed over as it is, as in the nested elements.
      type = this@MolecularSequence.type
      patient = this@MolecularSequence.patient?.toBuilder()
      specimen = this@MolecularSequence.specimen?.toBuilder()
      device = this@MolecularSequence.device?.toBuilder()
      performer = this@MolecularSequence.performer?.toBuilder()
      quantity = this@MolecularSequence.quantity?.toBuilder()
      referenceSeq = this@MolecularSequence.referenceSeq?.toBuilder()
      variant = this@MolecularSequence.variant.map { it.toBuilder() }.toMutableList()
      observedSeq = this@MolecularSequence.observedSeq?.toBuilder()
      quality = this@MolecularSequence.quality.map { it.toBuilder() }.toMutableList()
      readCoverage = this@MolecularSequence.readCoverage?.toBuilder()
      repository = this@MolecularSequence.repository.map { it.toBuilder() }.toMutableList()
      pointer = this@MolecularSequence.pointer.map { it.toBuilder() }.toMutableList()
      structureVariant = this@MolecularSequence.structureVariant.map { it.toBuilder() }.toMutableList()
    }

  /**
   * The one constructor argument matches the one required field; as a non-null var it can be
   * replaced but never set to null.
   */
  public class Builder(
    public var coordinateSystem: Integer.Builder,
  ) : DomainResource.Builder() {
    /**
     * Starts null and is copied straight into the resource, since id is a plain kotlin.String with
     * no builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * List properties start as empty mutable lists, never null, so callers can append without
     * creating a list first.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * Null means no sequence type; build passes the value through unchanged.
     */
    public var type: Enumeration<MolecularSequence.SequenceType>? = null

    public var patient: Reference.Builder? = null

    public var specimen: Reference.Builder? = null

    public var device: Reference.Builder? = null

    public var performer: Reference.Builder? = null

    public var quantity: Quantity.Builder? = null

    public var referenceSeq: MolecularSequence.ReferenceSeq.Builder? = null

    public var variant: MutableList<MolecularSequence.Variant.Builder> = mutableListOf()

    public var observedSeq: String.Builder? = null

    public var quality: MutableList<MolecularSequence.Quality.Builder> = mutableListOf()

    public var readCoverage: Integer.Builder? = null

    public var repository: MutableList<MolecularSequence.Repository.Builder> = mutableListOf()

    public var pointer: MutableList<Reference.Builder> = mutableListOf()

    public var structureVariant: MutableList<MolecularSequence.StructureVariant.Builder> = mutableListOf()

    /**
     * Builds the whole resource tree in one call: every nested builder, including each Quality's
     * Roc and each StructureVariant's Outer and Inner, is built inside the matching map or
     * ?.build() call. Lists keep builder order, null builders become null fields, and
     * coordinateSystem.build() always runs because that builder is non-null. Builder state is not
     * cleared, so repeated calls build again from the same contents.
     */
    public override fun build(): MolecularSequence =
      MolecularSequence(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        type = type,
        coordinateSystem = coordinateSystem.build(),
        patient = patient?.build(),
        specimen = specimen?.build(),
        device = device?.build(),
        performer = performer?.build(),
        quantity = quantity?.build(),
        referenceSeq = referenceSeq?.build(),
        variant = variant.map { it.build() },
        observedSeq = observedSeq?.build(),
        quality = quality.map { it.build() },
        readCoverage = readCoverage?.build(),
        repository = repository.map { it.build() },
        pointer = pointer.map { it.build() },
        structureVariant = structureVariant.map { it.build() },
      )
  }
}
