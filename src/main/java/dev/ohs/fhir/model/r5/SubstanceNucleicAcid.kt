package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSubunitLinkageSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSubunitSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSubunitSugarSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nucleic acids are defined by three distinct elements: the base, sugar and linkage. Individual
 * substance/moiety IDs will be created for each of these elements. The
 * nucleotide sequence will be always entered in the 5’-3’ direction.
 */
@SerialName(value = "SubstanceNucleicAcid")
@Serializable(with = SubstanceNucleicAcidSerializer::class)
data class SubstanceNucleicAcid(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = listOf(),
  override val extension: kotlin.collections.List<Extension> = listOf(),
  override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
  /**
   * The type of the sequence shall be specified based on a controlled vocabulary.
   */
  val sequenceType: CodeableConcept? = null,
  /**
   * The number of linear sequences of nucleotides linked through phosphodiester bonds shall be
   * described. Subunits would be strands of
   * nucleic acids that are tightly associated typically through Watson-Crick base pairing to form a
   * double stranded structure.
   */
  val numberOfSubunits: Integer? = null,
  /**
   * The area of hybridisation shall be described if applicable for double stranded RNA or DNA. The
   * number associated with the subunit followed by
   * the number associated to the residue shall be specified in increasing order. The underscore "_"
   * shall be used as separator as follows: "Subunitnumber
   * Residue".
   */
  val areaOfHybridisation: String? = null,
  val oligoNucleotideType: CodeableConcept? = null,
  /**
   * Subunits are listed in order of decreasing length; sequences of the same length will be ordered
   * by molecular weight; subunits that have identical
   * sequences will be repeated multiple times.
   */
  val subunit: kotlin.collections.List<Subunit> = listOf(),
) : DomainResource() {
  @Serializable(with = SubstanceNucleicAcidSubunitSerializer::class)
  data class Subunit(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    /**
     * Index of linear sequences of nucleic acids in order of decreasing length. Sequences of the same length
     * will be ordered by molecular weight. Subunits that have identical sequences will be repeated multiple
     * times.
     */
    val subunit: Integer? = null,
    /**
     * Actual nucleotide sequence notation from 5' to 3' end using standard single letter codes. In addition to
     * the base sequence, sugars and linkages may be specified.
     */
    val sequence: String? = null,
    /**
     * The length of the sequence shall be captured.
     */
    val length: Integer? = null,
    val sequenceAttachment: Attachment? = null,
    /**
     * The nucleotide present at the 5’ terminal shall be specified based on a controlled vocabulary. Since the
     * sequence is represented from the 5' to the 3' end, the 5’ prime nucleotide is the letter at the first
     * position in the sequence. A separate representation would be redundant.
     */
    val fivePrime: CodeableConcept? = null,
    /**
     * The nucleotide present at the 3’ terminal shall be specified based on a controlled vocabulary. Since the
     * sequence is represented from the 5' to the 3' end, the 3’ prime nucleotide is the letter at the last
     * position in the sequence. A separate representation would be redundant.
     */
    val threePrime: CodeableConcept? = null,
    /**
     * The linkages between sugar residues will be captured. The order of given elements corresponds to the
     * order of the letters in the sequence. All linkages in a nucleotide sequence shall be specified.
     */
    val linkage: kotlin.collections.List<Linkage> = listOf(),
    /**
     * 5.9.6.2.3 Sugar ID (Mandatory).
     */
    val sugar: kotlin.collections.List<Sugar> = listOf(),
  ) : BackboneElement() {
    /**
     * Serialization goes through the custom serializer named here. All fields are optional,
     * including residueSite.
     */
    @Serializable(with = SubstanceNucleicAcidSubunitLinkageSerializer::class)
    data class Linkage(
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<Extension> = listOf(),
      override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
      /**
       * The entity that links the sugar residues together should also be captured for nearly all naturally
       * occurring nucleic acid the linkage is a phosphate group. For many synthetic oligonucleotides
       * phosphorothioate linkages are sometimes used (in the case of phosphorothioate linkages the
       * modification is illustrated in the SubstanceNucleicAcid.subunit.sequence property).
       */
      val connectivity: String? = null,
      /**
       * Each linkage will be registered as a fragment and have an ID.
       */
      val identifier: Identifier? = null,
      /**
       * Each linkage will be registered as a fragment and have at least one name. A single name shall be
       * assigned to each linkage.
       */
      val name: String? = null,
      /**
       * Residues shall be captured as described at 5.9.6.2.3 (This is a bit complicated; sometimes it
       * residue positions, sometimes letters; for RNA may be insterted between positions as well; 1*, with
       * reference to the sequence, or inclusion of the actual sequence/sequence element).
       */
      val residueSite: String? = null,
    ) : BackboneElement() {
      /**
       * Copies values into a fresh Builder. The lists become new MutableLists of element builders,
       * so edits to them stay in the builder.
       */
      fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.connectivity = connectivity?.toBuilder()
        builder.identifier = identifier?.toBuilder()
        builder.name = name?.toBuilder()
        builder.residueSite = residueSite?.toBuilder()
        return builder
      }

      class Builder() {
        var id: kotlin.String? = null

        var extension: MutableList<Extension.Builder> = mutableListOf()

        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        var connectivity: String.Builder? = null

        var identifier: Identifier.Builder? = null

        var name: String.Builder? = null

        var residueSite: String.Builder? = null

        /**
         * Nulls pass through unchanged, and absent lists build as empty lists.
         */
        fun build(): Linkage {
          return Linkage(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            connectivity = connectivity?.build(),
            identifier = identifier?.build(),
            name = name?.build(),
            residueSite = residueSite?.build())
        }
      }

      companion object {
      }
    }

    /**
     * Serialization goes through the custom serializer named here. Its fields mirror Linkage,
     * minus connectivity.
     */
    @Serializable(with = SubstanceNucleicAcidSubunitSugarSerializer::class)
    data class Sugar(
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<Extension> = listOf(),
      override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
      /**
       * The Substance ID of the sugar or sugar-like component that make up the nucleotide.
       */
      val identifier: Identifier? = null,
      /**
       * The name of the sugar or sugar-like component that make up the nucleotide.
       */
      val name: String? = null,
      /**
       * The residues that contain a given sugar will be captured. The order of given elements corresponds to
       * the order of the sugar elements.
       */
      val residueSite: String? = null,
    ) : BackboneElement() {
      /**
       * Copies values into a fresh Builder. Lists become new MutableLists, so edits to them stay
       * in the builder.
       */
      fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = identifier?.toBuilder()
        builder.name = name?.toBuilder()
        builder.residueSite = residueSite?.toBuilder()
        return builder
      }

      class Builder() {
        var id: kotlin.String? = null

        var extension: MutableList<Extension.Builder> = mutableListOf()

        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        var identifier: Identifier.Builder? = null

        var name: String.Builder? = null

        var residueSite: String.Builder? = null

        /**
         * Nulls pass through unchanged, and absent lists build as empty lists.
         */
        fun build(): Sugar {
          return Sugar(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            identifier = identifier?.build(),
            name = name?.build(),
            residueSite = residueSite?.build())
        }
      }

      companion object {
      }
    }

    /**
     * subunit here is this element's Integer index, not the outer list of Subunit elements. A null
     * index stays null rather than becoming 0.
     */
    fun toBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // String and Integer in this file are types of this package with their own Builder. They are
      // not kotlin.String or kotlin.Int, which is why id alone is written as kotlin.String.
      builder.subunit = subunit?.toBuilder()
      builder.sequence = sequence?.toBuilder()
      builder.length = length?.toBuilder()
      builder.sequenceAttachment = sequenceAttachment?.toBuilder()
      builder.fivePrime = fivePrime?.toBuilder()
      builder.threePrime = threePrime?.toBuilder()
      // linkage and sugar each keep their list order, which is tied to the order of letters in
      // sequence. Reordering these lists changes what they describe.
      builder.linkage = linkage.map { it.toBuilder() }.toMutableList()
      builder.sugar = sugar.map { it.toBuilder() }.toMutableList()
      return builder
    }

    class Builder() {
      var id: kotlin.String? = null

      var extension: MutableList<Extension.Builder> = mutableListOf()

      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      var subunit: Integer.Builder? = null

      var sequence: String.Builder? = null

      var length: Integer.Builder? = null

      var sequenceAttachment: Attachment.Builder? = null

      var fivePrime: CodeableConcept.Builder? = null

      var threePrime: CodeableConcept.Builder? = null

      var linkage: MutableList<Linkage.Builder> = mutableListOf()

      var sugar: MutableList<Sugar.Builder> = mutableListOf()

      /**
       * An empty linkage or sugar list builds to an empty list, never null.
       */
      fun build(): Subunit {
        return Subunit(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          subunit = subunit?.build(),
          sequence = sequence?.build(),
          length = length?.build(),
          sequenceAttachment = sequenceAttachment?.build(),
          fivePrime = fivePrime?.build(),
          threePrime = threePrime?.build(),
          linkage = linkage.map { it.build() },
          sugar = sugar.map { it.build() })
      }
    }

    companion object {
    }
  }

  /**
   * Produces an editable copy: each list is rebuilt through map into a new MutableList, so adding
   * or removing entries in the builder never changes this instance's lists. For any instance x,
   * x.toBuilder().build() equals x whenever the same holds for each nested element type, because
   * data class equality compares every constructor property.
   */
  override fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    // contained holds Resource builders of any concrete type. Each entry keeps its own subtype's
    // builder, so build() restores the same subtype. A list of 3 resources gives 3 builders, in
    // the same order.
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.sequenceType = sequenceType?.toBuilder()
    builder.numberOfSubunits = numberOfSubunits?.toBuilder()
    builder.areaOfHybridisation = areaOfHybridisation?.toBuilder()
    builder.oligoNucleotideType = oligoNucleotideType?.toBuilder()
    // Subunit order carries meaning (decreasing length, then molecular weight, with identical
    // sequences repeated). map keeps both order and duplicates, so 2 identical subunits stay as 2
    // entries.
    builder.subunit = subunit.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Null fields and empty lists are the defaults, so build() on a fresh Builder yields an instance
   * equal to SubstanceNucleicAcid(). Every field is optional here.
   */
  class Builder() : DomainResource.Builder() {
    var id: kotlin.String? = null

    var meta: Meta.Builder? = null

    var implicitRules: Uri.Builder? = null

    var language: Code.Builder? = null

    var text: Narrative.Builder? = null

    var contained: MutableList<Resource.Builder> = mutableListOf()

    var extension: MutableList<Extension.Builder> = mutableListOf()

    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    var sequenceType: CodeableConcept.Builder? = null

    var numberOfSubunits: Integer.Builder? = null

    var areaOfHybridisation: String.Builder? = null

    var oligoNucleotideType: CodeableConcept.Builder? = null

    var subunit: MutableList<Subunit.Builder> = mutableListOf()

    /**
     * build() enforces nothing. It does not check that numberOfSubunits matches subunit.size or
     * that a subunit's length matches its sequence; the caller must keep those consistent. Each
     * call returns a new instance from the builder's current state, so one builder can be built,
     * edited and built again.
     */
    override fun build(): SubstanceNucleicAcid {
      return SubstanceNucleicAcid(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sequenceType = sequenceType?.build(),
        numberOfSubunits = numberOfSubunits?.build(),
        areaOfHybridisation = areaOfHybridisation?.build(),
        oligoNucleotideType = oligoNucleotideType?.build(),
        subunit = subunit.map { it.build() })
    }
  }

  companion object {
  }
}
