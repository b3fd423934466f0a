/*
 * Models the MolecularSequence resource as immutable data classes, with nested backbone elements
 * (Quality with its Roc curve, ReferenceSeq, Repository, StructureVariant with Inner and Outer,
 * Variant) and coded enums. Each data class turns into a mutable Builder through toBuilder, which
 * calls toBuilder on every nested value and copies every list into a new MutableList.
 * Builder.build reverses this and creates a new immutable value. Fields with no default are
 * constructor parameters of the matching Builder, so no builder can exist without them.
 * Enumeration fields are passed by reference in both directions, and serialization goes through
 * the custom serializers named in each annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceQualityRocSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceQualitySerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceReferenceSeqSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceRepositorySerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceStructureVariantInnerSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceStructureVariantOuterSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceStructureVariantSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceVariantSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Information about a biological sequence. */
@SerialName("MolecularSequence")
@Serializable(with = MolecularSequenceSerializer::class)
data class MolecularSequence(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: Enumeration<MolecularSequence.SequenceType>? = null,
  val coordinateSystem: Integer,
  val patient: Reference? = null,
  val specimen: Reference? = null,
  val device: Reference? = null,
  val performer: Reference? = null,
  val quantity: Quantity? = null,
  val referenceSeq: MolecularSequence.ReferenceSeq? = null,
  val variant: List<MolecularSequence.Variant> = emptyList(),
  val observedSeq: String? = null,
  val quality: List<MolecularSequence.Quality> = emptyList(),
  val readCoverage: Integer? = null,
  val repository: List<MolecularSequence.Repository> = emptyList(),
  val pointer: List<Reference> = emptyList(),
  val structureVariant: List<MolecularSequence.StructureVariant> = emptyList(),
) : DomainResource() {
  /**
   * Creates the Builder with coordinateSystem already converted, because that Builder's
   * constructor requires it. All other fields are then set inside also. Nullable fields go through
   * ?. so absent values stay null, and list fields are mapped element by element into fresh
   * MutableLists. Calling toBuilder().build() therefore rebuilds every nested value through its
   * own builder rather than reusing this instance's objects.
   */
  override fun toBuilder(): Builder = Builder(coordinateSystem.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // toBuilder is called on each contained Resource and dispatches on that element's runtime
    // type. The list can therefore hold different Resource.Builder subtypes. Because map and
    // toMutableList create a new list, adding to b.contained never changes this instance's list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // type is an Enumeration with no builder, so the builder receives the very same object this
    // instance holds.
    b.type = type
    b.patient = patient?.toBuilder()
    b.specimen = specimen?.toBuilder()
    b.device = device?.toBuilder()
    b.performer = performer?.toBuilder()
    b.quantity = quantity?.toBuilder()
    b.referenceSeq = referenceSeq?.toBuilder()
    b.variant = variant.map { it.toBuilder() }.toMutableList()
    // observedSeq is the model's own String type, not kotlin.String, which is why it has a
    // toBuilder.
    b.observedSeq = observedSeq?.toBuilder()
    b.quality = quality.map { it.toBuilder() }.toMutableList()
    b.readCoverage = readCoverage?.toBuilder()
    b.repository = repository.map { it.toBuilder() }.toMutableList()
    b.pointer = pointer.map { it.toBuilder() }.toMutableList()
    b.structureVariant = structureVariant.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of MolecularSequence. coordinateSystem is its only constructor parameter
   * because it is the one field of the data class that is non-null and has no default. Every
   * property is an open var, so subclasses can override any of them.
   */
  open class Builder(
    open var coordinateSystem: Integer.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists start empty rather than null, which matches the data class defaults. A fresh builder
     * therefore builds a resource with empty lists, not missing ones.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Unlike the other single-valued fields, type holds the Enumeration itself rather than a
     * builder, and build passes it through unchanged.
     */
    open var type: Enumeration<MolecularSequence.SequenceType>? = null
    open var patient: Reference.Builder? = null
    open var specimen: Reference.Builder? = null
    open var device: Reference.Builder? = null
    open var performer: Reference.Builder? = null
    open var quantity: Quantity.Builder? = null
    open var referenceSeq: MolecularSequence.ReferenceSeq.Builder? = null
    open var variant: MutableList<MolecularSequence.Variant.Builder> = mutableListOf()
    open var observedSeq: String.Builder? = null
    open var quality: MutableList<MolecularSequence.Quality.Builder> = mutableListOf()
    open var readCoverage: Integer.Builder? = null
    open var repository: MutableList<MolecularSequence.Repository.Builder> = mutableListOf()
    open var pointer: MutableList<Reference.Builder> = mutableListOf()
    open var structureVariant: MutableList<MolecularSequence.StructureVariant.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder and maps each MutableList into a new read-only List.
     * Items added to the builder's lists after this call do not appear in the returned resource.
     * coordinateSystem.build() always runs because that field can never be null. The same builder
     * can be built again to get another instance.
     */
    override fun build(): MolecularSequence = MolecularSequence(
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

  /**
   * Each constant carries its wire code, the code-system URI it belongs to, and a display text.
   * Only the code is used for toString and fromCode.
   */
  enum class OrientationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Sense("sense", "http://hl7.org/fhir/orientation-type", "Sense orientation of referenceSeq"),
    Antisense("antisense", "http://hl7.org/fhir/orientation-type", "Antisense orientation of referenceSeq"),
    ;

    /**
     * Returns the wire code, so string templates print "sense" instead of the constant name
     * "Sense".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and is case-sensitive. Any other input, such as "Sense" or "
       * sense", throws IllegalArgumentException, and the method never returns null.
       */
      fun fromCode(code: kotlin.String): OrientationType =
        when (code) {
          "sense" -> Sense
          "antisense" -> Antisense
          else -> throw IllegalArgumentException("Unknown code $code for enum OrientationType")
        }
    }
  }

  /**
   * One quality record for the sequence. type is its only field with no default, and the remaining
   * metrics are all optional.
   */
  @Serializable(with = MolecularSequenceQualitySerializer::class)
  data class Quality(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<MolecularSequence.QualityType>,
    val standardSequence: CodeableConcept? = null,
    val start: Integer? = null,
    val end: Integer? = null,
    val score: Quantity? = null,
    val method: CodeableConcept? = null,
    val truthTP: Decimal? = null,
    val queryTP: Decimal? = null,
    val truthFN: Decimal? = null,
    val queryFP: Decimal? = null,
    val gtFP: Decimal? = null,
    val precision: Decimal? = null,
    val recall: Decimal? = null,
    val fScore: Decimal? = null,
    val roc: MolecularSequence.Quality.Roc? = null,
  ) : BackboneElement() {
    /**
     * Passes type to the Builder constructor because Quality.Builder cannot be created without it.
     * Every optional field is then copied, converting through ?. so null stays null.
     */
    open fun toBuilder(): Builder = Builder(type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.standardSequence = standardSequence?.toBuilder()
      b.start = start?.toBuilder()
      b.end = end?.toBuilder()
      b.score = score?.toBuilder()
      b.method = method?.toBuilder()
      b.truthTP = truthTP?.toBuilder()
      b.queryTP = queryTP?.toBuilder()
      b.truthFN = truthFN?.toBuilder()
      b.queryFP = queryFP?.toBuilder()
      b.gtFP = gtFP?.toBuilder()
      b.precision = precision?.toBuilder()
      b.recall = recall?.toBuilder()
      b.fScore = fScore?.toBuilder()
      // roc converts through the Roc builder's toBuilder, so its seven lists are copied as well.
      b.roc = roc?.toBuilder()
    }

    /**
     * Builder for Quality. It requires type up front, mirroring the data class field that has no
     * default.
     */
    open class Builder(
      open var type: Enumeration<MolecularSequence.QualityType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var standardSequence: CodeableConcept.Builder? = null
      open var start: Integer.Builder? = null
      open var end: Integer.Builder? = null
      open var score: Quantity.Builder? = null
      open var method: CodeableConcept.Builder? = null
      /**
       * The eight Decimal metrics from truthTP to fScore are independent nullable builders.
       * Nothing here computes one from the others, such as precision from the true-positive and
       * false-positive counts.
       */
      open var truthTP: Decimal.Builder? = null
      open var queryTP: Decimal.Builder? = null
      open var truthFN: Decimal.Builder? = null
      open var queryFP: Decimal.Builder? = null
      open var gtFP: Decimal.Builder? = null
      open var precision: Decimal.Builder? = null
      open var recall: Decimal.Builder? = null
      open var fScore: Decimal.Builder? = null
      open var roc: MolecularSequence.Quality.Roc.Builder? = null

      /**
       * Builds each nullable nested builder with ?. and maps extension lists into new lists. type
       * is passed through by reference.
       */
      open fun build(): MolecularSequence.Quality = MolecularSequence.Quality(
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

    /**
     * ROC data kept as seven separate lists. build and toBuilder keep each list's order and length
     * exactly as given, so the lists are related only by their positions.
     */
    @Serializable(with = MolecularSequenceQualityRocSerializer::class)
    data class Roc(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val score: List<Integer> = emptyList(),
      val numTP: List<Integer> = emptyList(),
      val numFP: List<Integer> = emptyList(),
      val numFN: List<Integer> = emptyList(),
      val precision: List<Decimal> = emptyList(),
      val sensitivity: List<Decimal> = emptyList(),
      val fMeasure: List<Decimal> = emptyList(),
    ) : BackboneElement() {
      /**
       * Uses the no-argument Builder, because every Roc field has a default. Each Integer and
       * Decimal element is converted one by one into its own builder.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.score = score.map { it.toBuilder() }.toMutableList()
        b.numTP = numTP.map { it.toBuilder() }.toMutableList()
        b.numFP = numFP.map { it.toBuilder() }.toMutableList()
        b.numFN = numFN.map { it.toBuilder() }.toMutableList()
        b.precision = precision.map { it.toBuilder() }.toMutableList()
        b.sensitivity = sensitivity.map { it.toBuilder() }.toMutableList()
        b.fMeasure = fMeasure.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Builder for Roc. Every list starts empty, so build on a fresh builder gives a Roc whose
       * lists are all empty.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var score: MutableList<Integer.Builder> = mutableListOf()
        open var numTP: MutableList<Integer.Builder> = mutableListOf()
        open var numFP: MutableList<Integer.Builder> = mutableListOf()
        open var numFN: MutableList<Integer.Builder> = mutableListOf()
        open var precision: MutableList<Decimal.Builder> = mutableListOf()
        open var sensitivity: MutableList<Decimal.Builder> = mutableListOf()
        open var fMeasure: MutableList<Decimal.Builder> = mutableListOf()

        /**
         * Maps each builder list back into a new list of built values, keeping element order.
         */
        open fun build(): MolecularSequence.Quality.Roc = MolecularSequence.Quality.Roc(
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
  }

  /**
   * Codes for the kind of comparison a Quality entry records. Each constant carries its code,
   * system URI and display text.
   */
  enum class QualityType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Indel("indel", "http://hl7.org/fhir/quality-type", "INDEL Comparison"),
    Snp("snp", "http://hl7.org/fhir/quality-type", "SNP Comparison"),
    Unknown("unknown", "http://hl7.org/fhir/quality-type", "UNKNOWN Comparison"),
    ;

    /**
     * Returns the wire code, for example "indel", not the constant name "Indel".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "unknown" maps to the Unknown constant, which is a real code in this set and not a
       * fallback. Any code that is not listed, including "" or "SNP", throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QualityType =
        when (code) {
          "indel" -> Indel
          "snp" -> Snp
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum QualityType")
        }
    }
  }

  /**
   * Reference-sequence description. Every field is optional, so its Builder takes no constructor
   * arguments.
   */
  @Serializable(with = MolecularSequenceReferenceSeqSerializer::class)
  data class ReferenceSeq(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val chromosome: CodeableConcept? = null,
    val genomeBuild: String? = null,
    val orientation: Enumeration<MolecularSequence.OrientationType>? = null,
    val referenceSeqId: CodeableConcept? = null,
    val referenceSeqPointer: Reference? = null,
    val referenceSeqString: String? = null,
    val strand: Enumeration<MolecularSequence.StrandType>? = null,
    val windowStart: Integer? = null,
    val windowEnd: Integer? = null,
  ) : BackboneElement() {
    /**
     * Copies every field into a fresh Builder. Fields of the model's String, Integer and
     * CodeableConcept types go through their own toBuilder.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.chromosome = chromosome?.toBuilder()
      b.genomeBuild = genomeBuild?.toBuilder()
      // orientation is an Enumeration and is shared with the builder rather than converted.
      b.orientation = orientation
      b.referenceSeqId = referenceSeqId?.toBuilder()
      b.referenceSeqPointer = referenceSeqPointer?.toBuilder()
      b.referenceSeqString = referenceSeqString?.toBuilder()
      // strand is handled the same way as orientation: the same Enumeration object is shared.
      b.strand = strand
      b.windowStart = windowStart?.toBuilder()
      b.windowEnd = windowEnd?.toBuilder()
    }

    /**
     * Builder for ReferenceSeq. All of its fields are nullable or empty lists, so a bare
     * Builder().build() is valid.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var chromosome: CodeableConcept.Builder? = null
      open var genomeBuild: String.Builder? = null
      /**
       * orientation and strand stay Enumeration values in the builder and need no build step.
       */
      open var orientation: Enumeration<MolecularSequence.OrientationType>? = null
      open var referenceSeqId: CodeableConcept.Builder? = null
      open var referenceSeqPointer: Reference.Builder? = null
      open var referenceSeqString: String.Builder? = null
      open var strand: Enumeration<MolecularSequence.StrandType>? = null
      open var windowStart: Integer.Builder? = null
      open var windowEnd: Integer.Builder? = null

      /**
       * windowStart and windowEnd are built independently, and no ordering between them is
       * checked.
       */
      open fun build(): MolecularSequence.ReferenceSeq = MolecularSequence.ReferenceSeq(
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
   * Describes where external sequence data can be found. type is required, and the URL and
   * identifier fields are optional.
   */
  @Serializable(with = MolecularSequenceRepositorySerializer::class)
  data class Repository(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<MolecularSequence.RepositoryType>,
    val url: Uri? = null,
    val name: String? = null,
    val datasetId: String? = null,
    val variantsetId: String? = null,
    val readsetId: String? = null,
  ) : BackboneElement() {
    /**
     * Passes type to the Builder constructor because Repository.Builder requires it. The remaining
     * fields are copied with ?. conversion.
     */
    open fun toBuilder(): Builder = Builder(type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.url = url?.toBuilder()
      b.name = name?.toBuilder()
      b.datasetId = datasetId?.toBuilder()
      b.variantsetId = variantsetId?.toBuilder()
      b.readsetId = readsetId?.toBuilder()
    }

    /**
     * Builder for Repository. type is fixed at construction but stays a mutable open var.
     */
    open class Builder(
      open var type: Enumeration<MolecularSequence.RepositoryType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var url: Uri.Builder? = null
      open var name: String.Builder? = null
      open var datasetId: String.Builder? = null
      open var variantsetId: String.Builder? = null
      open var readsetId: String.Builder? = null

      /**
       * type is passed through by reference, and all other fields are built or mapped into new
       * lists.
       */
      open fun build(): MolecularSequence.Repository = MolecularSequence.Repository(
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
   * Codes for how a repository's data is accessed. Each constant carries its code, system URI and
   * display text.
   */
  enum class RepositoryType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Directlink("directlink", "http://hl7.org/fhir/repository-type", "Click and see"),
    Openapi("openapi", "http://hl7.org/fhir/repository-type", "The URL is the RESTful or other kind of API that can access to the result."),
    Login("login", "http://hl7.org/fhir/repository-type", "Result cannot be access unless an account is logged in"),
    Oauth("oauth", "http://hl7.org/fhir/repository-type", "Result need to be fetched with API and need LOGIN( or cookies are required when visiting the link of resource)"),
    Other("other", "http://hl7.org/fhir/repository-type", "Some other complicated or particular way to get resource from URL."),
    ;

    /**
     * Returns the wire code, for example "oauth".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts exactly five lowercase codes and throws IllegalArgumentException for anything
       * else. "other" is one of those listed codes, not a catch-all.
       */
      fun fromCode(code: kotlin.String): RepositoryType =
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
   * Codes for the kind of molecule the sequence describes.
   */
  enum class SequenceType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Aa("aa", "http://hl7.org/fhir/sequence-type", "AA Sequence"),
    Dna("dna", "http://hl7.org/fhir/sequence-type", "DNA Sequence"),
    Rna("rna", "http://hl7.org/fhir/sequence-type", "RNA Sequence"),
    ;

    /**
     * Returns the wire code, for example "dna".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches "aa", "dna" or "rna" exactly. "DNA" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SequenceType =
        when (code) {
          "aa" -> Aa
          "dna" -> Dna
          "rna" -> Rna
          else -> throw IllegalArgumentException("Unknown code $code for enum SequenceType")
        }
    }
  }

  /**
   * Codes for the strand of the reference sequence.
   */
  enum class StrandType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Watson("watson", "http://hl7.org/fhir/strand-type", "Watson strand of referenceSeq"),
    Crick("crick", "http://hl7.org/fhir/strand-type", "Crick strand of referenceSeq"),
    ;

    /**
     * Returns the wire code, for example "watson".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only "watson" and "crick" are accepted. Any other string, including an empty one, throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): StrandType =
        when (code) {
          "watson" -> Watson
          "crick" -> Crick
          else -> throw IllegalArgumentException("Unknown code $code for enum StrandType")
        }
    }
  }

  /**
   * Structural-variant details with optional outer and inner start/end pairs. Every field is
   * optional.
   */
  @Serializable(with = MolecularSequenceStructureVariantSerializer::class)
  data class StructureVariant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val variantType: CodeableConcept? = null,
    val exact: Boolean? = null,
    val length: Integer? = null,
    val outer: MolecularSequence.StructureVariant.Outer? = null,
    val inner: MolecularSequence.StructureVariant.Inner? = null,
  ) : BackboneElement() {
    /**
     * Nested Outer and Inner values are converted through their own toBuilder, so the builder owns
     * new builder objects for both.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.variantType = variantType?.toBuilder()
      // exact is the model's Boolean type, not kotlin.Boolean, so it has a toBuilder like the
      // other wrapped values.
      b.exact = exact?.toBuilder()
      b.length = length?.toBuilder()
      b.outer = outer?.toBuilder()
      b.inner = inner?.toBuilder()
    }

    /**
     * Builder for StructureVariant. It needs no constructor arguments because every field is
     * optional.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var variantType: CodeableConcept.Builder? = null
      open var exact: Boolean.Builder? = null
      open var length: Integer.Builder? = null
      open var outer: MolecularSequence.StructureVariant.Outer.Builder? = null
      open var inner: MolecularSequence.StructureVariant.Inner.Builder? = null

      /**
       * Builds outer and inner through their own builders when present and leaves them null
       * otherwise.
       */
      open fun build(): MolecularSequence.StructureVariant = MolecularSequence.StructureVariant(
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

    /**
     * Inner start/end pair. It has the same fields as Outer but is a separate type with its own
     * serializer, so the two are never interchangeable.
     */
    @Serializable(with = MolecularSequenceStructureVariantInnerSerializer::class)
    data class Inner(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val start: Integer? = null,
      val end: Integer? = null,
    ) : BackboneElement() {
      /**
       * Copies start and end through their toBuilder, keeping null as null.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.start = start?.toBuilder()
        b.end = end?.toBuilder()
      }

      /**
       * Builder for Inner. Its start and end are separate and are not checked against each other.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var start: Integer.Builder? = null
        open var end: Integer.Builder? = null

        /**
         * Builds start and end only when they are set.
         */
        open fun build(): MolecularSequence.StructureVariant.Inner = MolecularSequence.StructureVariant.Inner(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          start = start?.build(),
          end = end?.build(),
        )
      }
    }

    /**
     * Outer start/end pair, with the same shape as Inner but its own serializer annotation.
     */
    @Serializable(with = MolecularSequenceStructureVariantOuterSerializer::class)
    data class Outer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val start: Integer? = null,
      val end: Integer? = null,
    ) : BackboneElement() {
      /**
       * Copies start and end through their toBuilder, keeping null as null.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.start = start?.toBuilder()
        b.end = end?.toBuilder()
      }

      /**
       * Builder for Outer. It needs no constructor arguments.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var start: Integer.Builder? = null
        open var end: Integer.Builder? = null

        /**
         * Builds start and end only when they are set.
         */
        open fun build(): MolecularSequence.StructureVariant.Outer = MolecularSequence.StructureVariant.Outer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          start = start?.build(),
          end = end?.build(),
        )
      }
    }
  }

  /**
   * One variant within the sequence: positions, alleles, a cigar string and an optional pointer
   * reference. Every field is optional.
   */
  @Serializable(with = MolecularSequenceVariantSerializer::class)
  data class Variant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val start: Integer? = null,
    val end: Integer? = null,
    val observedAllele: String? = null,
    val referenceAllele: String? = null,
    val cigar: String? = null,
    val variantPointer: Reference? = null,
  ) : BackboneElement() {
    /**
     * Each model String field (observedAllele, referenceAllele, cigar) is converted through its
     * own builder. variantPointer converts through Reference's builder.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.start = start?.toBuilder()
      b.end = end?.toBuilder()
      b.observedAllele = observedAllele?.toBuilder()
      b.referenceAllele = referenceAllele?.toBuilder()
      b.cigar = cigar?.toBuilder()
      b.variantPointer = variantPointer?.toBuilder()
    }

    /**
     * Builder for Variant. All fields start null or empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var start: Integer.Builder? = null
      open var end: Integer.Builder? = null
      open var observedAllele: String.Builder? = null
      open var referenceAllele: String.Builder? = null
      open var cigar: String.Builder? = null
      open var variantPointer: Reference.Builder? = null

      /**
       * Builds each optional field with ?. and maps extension lists into new lists. Its output for
       * the same builder state is a new, equal Variant each time.
       */
      open fun build(): MolecularSequence.Variant = MolecularSequence.Variant(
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
}
