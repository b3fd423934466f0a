/*
 * Models a FHIR R4 substance reference information resource as immutable data classes, with nested
 * backbone element types for gene, gene element, classification and target entries. Each data
 * class is paired with a mutable Builder. toBuilder turns every nested value into its own builder
 * and every list into a fresh mutable list, and build walks back down, calling build on each
 * nested builder. Serialization goes through the serializer classes named in the annotations. The
 * target's amount is a sealed choice of quantity, range or string, which the data class and its
 * builder hold as the same instance, and Amount.from picks one variant from three optional values.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.SubstanceReferenceInformationClassificationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceReferenceInformationGeneElementSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceReferenceInformationGeneSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceReferenceInformationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceReferenceInformationTargetAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceReferenceInformationTargetSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Add default values for all optional fields
@SerialName("SubstanceReferenceInformation")
@Serializable(with = SubstanceReferenceInformationSerializer::class)
data class SubstanceReferenceInformation (
    override val id : kotlin.String? = null,
    override val meta : Meta? = null,
    override val implicitRules : Uri? = null,
    override val language : Code? = null,
    override val text : Narrative? = null,
    override val contained : List<Resource> = emptyList(),
    override val extension : List<Extension> = emptyList(),
    override val modifierExtension : List<Extension> = emptyList(),
    val comment : dev.ohs.fhir.model.r4.String? = null,
    val gene : List<SubstanceReferenceInformation.Gene> = emptyList(),
    val geneElement : List<SubstanceReferenceInformation.GeneElement> = emptyList(),
    val classification : List<SubstanceReferenceInformation.Classification> = emptyList(),
    val target : List<SubstanceReferenceInformation.Target> = emptyList()
) : DomainResource() {
    /**
     * Overrides DomainResource's toBuilder, so a caller holding only a DomainResource still gets
     * this Builder back. Absent single values stay null. Each list is rebuilt element by element
     * into a new MutableList, so adding to or removing from the builder's lists leaves this
     * object's lists untouched.
     */
    override fun toBuilder(): SubstanceReferenceInformation.Builder {
        return SubstanceReferenceInformation.Builder().also {
            // id is a plain kotlin.String with no builder type, so it is assigned directly instead
            // of converted.
            it.id = this.id
            it.meta = this.meta?.toBuilder()
            it.implicitRules = this.implicitRules?.toBuilder()
            it.language = this.language?.toBuilder()
            it.text = this.text?.toBuilder()
            // Inside map, the lambda parameter named it shadows the also receiver it. Here the
            // outer it is the new Builder and the inner it is each list element, so edits must
            // keep the two apart.
            it.contained = this.contained.map { it -> it.toBuilder() }.toMutableList()
            it.extension = this.extension.map { it -> it.toBuilder() }.toMutableList()
            it.modifierExtension = this.modifierExtension.map { it -> it.toBuilder() }.toMutableList()
            // comment uses the model's own String type rather than kotlin.String, so it goes
            // through a builder like the other elements.
            it.comment = this.comment?.toBuilder()
            it.gene = this.gene.map { it -> it.toBuilder() }.toMutableList()
            it.geneElement = this.geneElement.map { it -> it.toBuilder() }.toMutableList()
            it.classification = this.classification.map { it -> it.toBuilder() }.toMutableList()
            it.target = this.target.map { it -> it.toBuilder() }.toMutableList()
        }
    }

    /**
     * The field defaults (null and empty lists) match the data class defaults. A freshly created
     * Builder().build() therefore yields an object equal to SubstanceReferenceInformation(): every
     * nullable field is null and every list is empty.
     */
    class Builder : DomainResource.Builder() {
        /**
         * Declared as kotlin.String explicitly because in this package an unqualified String
         * resolves to dev.ohs.fhir.model.r4.String, which takes precedence over Kotlin's default
         * import.
         */
        var id : kotlin.String? = null
        var meta : Meta.Builder? = null
        var implicitRules : Uri.Builder? = null
        var language : Code.Builder? = null
        var text : Narrative.Builder? = null
        var contained : MutableList<Resource.Builder> = mutableListOf()
        var extension : MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension : MutableList<Extension.Builder> = mutableListOf()
        var comment : dev.ohs.fhir.model.r4.String.Builder? = null
        var gene : MutableList<SubstanceReferenceInformation.Gene.Builder> = mutableListOf()
        var geneElement : MutableList<SubstanceReferenceInformation.GeneElement.Builder> = mutableListOf()
        var classification : MutableList<SubstanceReferenceInformation.Classification.Builder> = mutableListOf()
        var target : MutableList<SubstanceReferenceInformation.Target.Builder> = mutableListOf()

        /**
         * Builds a new immutable resource by calling build on every nested builder. A null builder
         * becomes a null field, and each list is mapped into a new list, so later edits to this
         * builder's lists do not change lists already built.
         */
        override fun build() : SubstanceReferenceInformation {
            return SubstanceReferenceInformation(
    id = this.id,
    meta = this.meta?.build(),
    implicitRules = this.implicitRules?.build(),
    language = this.language?.build(),
    text = this.text?.build(),
    contained = this.contained.map(Resource.Builder::build),
    extension = this.extension.map(Extension.Builder::build),
    modifierExtension = this.modifierExtension.map(Extension.Builder::build),
    comment = this.comment?.build(),
    gene = this.gene.map(SubstanceReferenceInformation.Gene.Builder::build),
    geneElement = this.geneElement.map(SubstanceReferenceInformation.GeneElement.Builder::build),
    classification = this.classification.map(SubstanceReferenceInformation.Classification.Builder::build),
    target = this.target.map(SubstanceReferenceInformation.Target.Builder::build),
)
        }

    }

    /**
     * Declared empty, which still gives the type a Companion that extension functions can attach
     * to.
     */
    companion object {
    }

    /**
     * One classification entry: a domain code, a classification code, any number of subtype codes
     * and source references, plus the usual backbone id and extensions.
     */
    @Serializable(with = SubstanceReferenceInformationClassificationSerializer::class)
    data class Classification (
        override val id : kotlin.String? = null,
        override val extension : List<Extension> = emptyList(),
        override val modifierExtension : List<Extension> = emptyList(),
        val domain : CodeableConcept? = null,
        val classification : CodeableConcept? = null,
        val subtype : List<CodeableConcept> = emptyList(),
        val source : List<Reference> = emptyList()
    ) : BackboneElement()    {
        /**
         * Same round-trip pattern as the resource's toBuilder, but it is not an override. It is
         * reached through a Classification value, for example when the parent toBuilder maps its
         * classification list.
         */
        fun toBuilder(): SubstanceReferenceInformation.Classification.Builder {
            return SubstanceReferenceInformation.Classification.Builder().also {
                it.id = this.id
                it.extension = this.extension.map { it -> it.toBuilder() }.toMutableList()
                it.modifierExtension = this.modifierExtension.map { it -> it.toBuilder() }.toMutableList()
                it.domain = this.domain?.toBuilder()
                it.classification = this.classification?.toBuilder()
                it.subtype = this.subtype.map { it -> it.toBuilder() }.toMutableList()
                it.source = this.source.map { it -> it.toBuilder() }.toMutableList()
            }
        }

        /**
         * Standalone mutable holder with no base builder. The parent Builder keeps a list of these
         * and calls build on each when it builds.
         */
        class Builder {
            var id : kotlin.String? = null
            var extension : MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension : MutableList<Extension.Builder> = mutableListOf()
            var domain : CodeableConcept.Builder? = null
            var classification : CodeableConcept.Builder? = null
            var subtype : MutableList<CodeableConcept.Builder> = mutableListOf()
            var source : MutableList<Reference.Builder> = mutableListOf()

            /**
             * Null builders give null codes and empty lists give empty lists, mirroring the
             * constructor defaults.
             */
            fun build() : SubstanceReferenceInformation.Classification {
                return SubstanceReferenceInformation.Classification(
    id = this.id,
    extension = this.extension.map(Extension.Builder::build),
    modifierExtension = this.modifierExtension.map(Extension.Builder::build),
    domain = this.domain?.build(),
    classification = this.classification?.build(),
    subtype = this.subtype.map(CodeableConcept.Builder::build),
    source = this.source.map(Reference.Builder::build),
                )
            }

        }

        companion object {
        }
    }

    /**
     * One gene entry: the gene code, the code for its sequence origin and the source references.
     */
    @Serializable(with = SubstanceReferenceInformationGeneSerializer::class)
    data class Gene (
        override val id : kotlin.String? = null,
        override val extension : List<Extension> = emptyList(),
        override val modifierExtension : List<Extension> = emptyList(),
        val geneSequenceOrigin : CodeableConcept? = null,
        val gene : CodeableConcept? = null,
        val source : List<Reference> = emptyList()
    ) : BackboneElement()    {
        /**
         * Converts each nested value to its builder and copies each list into a new MutableList,
         * as the other toBuilder methods in this file do.
         */
        fun toBuilder(): SubstanceReferenceInformation.Gene.Builder {
            return SubstanceReferenceInformation.Gene.Builder().also {
                it.id = this.id
                it.extension = this.extension.map { it -> it.toBuilder() }.toMutableList()
                it.modifierExtension = this.modifierExtension.map { it -> it.toBuilder() }.toMutableList()
                it.geneSequenceOrigin = this.geneSequenceOrigin?.toBuilder()
                it.gene = this.gene?.toBuilder()
                it.source = this.source.map { it -> it.toBuilder() }.toMutableList()
            }
        }

        /**
         * Field names and nullability mirror the Gene constructor, with nested values held as
         * builders.
         */
        class Builder {
            var id : kotlin.String? = null
            var extension : MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension : MutableList<Extension.Builder> = mutableListOf()
            var geneSequenceOrigin : CodeableConcept.Builder? = null
            var gene : CodeableConcept.Builder? = null
            var source : MutableList<Reference.Builder> = mutableListOf()

            /**
             * Builds the nested values and maps the source builders to references. An untouched
             * builder yields Gene() with all defaults.
             */
            fun build() : SubstanceReferenceInformation.Gene {
                return SubstanceReferenceInformation.Gene(
    id = this.id,
    extension = this.extension.map(Extension.Builder::build),
    modifierExtension = this.modifierExtension.map(Extension.Builder::build),
    geneSequenceOrigin = this.geneSequenceOrigin?.build(),
    gene = this.gene?.build(),
    source = this.source.map(Reference.Builder::build),
                )
            }

        }

        companion object {
        }
    }

    /**
     * One gene element entry. Unlike the other entries, element is an Identifier rather than a
     * CodeableConcept, so its builder type is Identifier.Builder.
     */
    @Serializable(with = SubstanceReferenceInformationGeneElementSerializer::class)
    data class GeneElement (
        override val id : kotlin.String? = null,
        override val extension : List<Extension> = emptyList(),
        override val modifierExtension : List<Extension> = emptyList(),
        val type : CodeableConcept? = null,
        val element : Identifier? = null,
        val source : List<Reference> = emptyList()
    ) : BackboneElement()    {
        /**
         * Same conversion pattern as Gene.toBuilder, with the element converted through
         * Identifier's builder.
         */
        fun toBuilder(): SubstanceReferenceInformation.GeneElement.Builder {
            return SubstanceReferenceInformation.GeneElement.Builder().also {
                it.id = this.id
                it.extension = this.extension.map { it -> it.toBuilder() }.toMutableList()
                it.modifierExtension = this.modifierExtension.map { it -> it.toBuilder() }.toMutableList()
                it.type = this.type?.toBuilder()
                it.element = this.element?.toBuilder()
                it.source = this.source.map { it -> it.toBuilder() }.toMutableList()
            }
        }

        /**
         * Mutable counterpart of GeneElement, holding type and element as builders and the source
         * references as a mutable list.
         */
        class Builder {
            var id : kotlin.String? = null
            var extension : MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension : MutableList<Extension.Builder> = mutableListOf()
            var type : CodeableConcept.Builder? = null
            var element : Identifier.Builder? = null
            var source : MutableList<Reference.Builder> = mutableListOf()

            /**
             * Builds type and element if present and maps each source builder back to a Reference.
             */
            fun build() : SubstanceReferenceInformation.GeneElement {
                return SubstanceReferenceInformation.GeneElement(
    id = this.id,
    extension = this.extension.map(Extension.Builder::build),
    modifierExtension = this.modifierExtension.map(Extension.Builder::build),
    type = this.type?.build(),
    element = this.element?.build(),
    source = this.source.map(Reference.Builder::build),
                )
            }

        }

        companion object {
        }
    }

    /**
     * One target entry. It holds an identifier and several codes, a source list, and an amount
     * that takes one of three shapes, with amountType as a separate code beside it.
     */
    @Serializable(with = SubstanceReferenceInformationTargetSerializer::class)
    data class Target (
        override val id : kotlin.String? = null,
        override val extension : List<Extension> = emptyList(),
        override val modifierExtension : List<Extension> = emptyList(),
        val target : Identifier? = null,
        val type : CodeableConcept? = null,
        val interaction : CodeableConcept? = null,
        val organism : CodeableConcept? = null,
        val organismType : CodeableConcept? = null,
        val amount : SubstanceReferenceInformation.Target.Amount? = null,
        val amountType : CodeableConcept? = null,
        val source : List<Reference> = emptyList()
    ) : BackboneElement()    {
        /**
         * Every field except amount goes through a builder.
         */
        fun toBuilder(): SubstanceReferenceInformation.Target.Builder {
            return SubstanceReferenceInformation.Target.Builder().also {
                it.id = this.id
                it.extension = this.extension.map { it -> it.toBuilder() }.toMutableList()
                it.modifierExtension = this.modifierExtension.map { it -> it.toBuilder() }.toMutableList()
                it.target = this.target?.toBuilder()
                it.type = this.type?.toBuilder()
                it.interaction = this.interaction?.toBuilder()
                it.organism = this.organism?.toBuilder()
                it.organismType = this.organismType?.toBuilder()
                // Amount has no builder, so the builder and this object hold the same Amount
                // instance. To change the amount, assign a different Amount variant instead of
                // editing the wrapped value.
                it.amount = this.amount
                it.amountType = this.amountType?.toBuilder()
                it.source = this.source.map { it -> it.toBuilder() }.toMutableList()
            }
        }

        class Builder {
            var id : kotlin.String? = null
            var extension : MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension : MutableList<Extension.Builder> = mutableListOf()
            var target : Identifier.Builder? = null
            var type : CodeableConcept.Builder? = null
            var interaction : CodeableConcept.Builder? = null
            var organism : CodeableConcept.Builder? = null
            var organismType : CodeableConcept.Builder? = null
            /**
             * Holds the sealed Amount value itself, so setting it means choosing a variant, for
             * example Amount.Range(someRange).
             */
            var amount : SubstanceReferenceInformation.Target.Amount? = null
            var amountType : CodeableConcept.Builder? = null
            var source : MutableList<Reference.Builder> = mutableListOf()

            /**
             * amount is passed through unchanged, while every other nested value is rebuilt from
             * its builder.
             */
            fun build() : SubstanceReferenceInformation.Target {
                return SubstanceReferenceInformation.Target(
    id = this.id,
    extension = this.extension.map(Extension.Builder::build),
    modifierExtension = this.modifierExtension.map(Extension.Builder::build),
    target = this.target?.build(),
    type = this.type?.build(),
    interaction = this.interaction?.build(),
    organism = this.organism?.build(),
    organismType = this.organismType?.build(),
    amount = this.amount,
    amountType = this.amountType?.build(),
    source = this.source.map(Reference.Builder::build),
                )
            }

        }

        companion object {
        }

        /**
         * Because the interface is sealed, its subtypes are the three variants declared here,
         * which lets a when expression over an Amount be exhaustive with three branches.
         */
        @Serializable(with = SubstanceReferenceInformationTargetAmountSerializer::class)
        sealed interface Amount {
            /**
             * Each variant wraps the model type of the same name. That type is fully qualified
             * because, inside Amount, the short names Quantity, Range and String refer to the
             * variants themselves.
             */
            data class Quantity(val value: dev.ohs.fhir.model.r4.Quantity) : Amount

            data class Range(val value: dev.ohs.fhir.model.r4.Range) : Amount

            /**
             * Inside Amount, String means this variant. So asString returns Amount.String?, not
             * kotlin.String? or the model's String.
             */
            data class String(val value: dev.ohs.fhir.model.r4.String) : Amount

            /**
             * The as? cast yields null when the variant differs instead of throwing. For example,
             * an Amount.Range gives null from asQuantity and itself from asRange.
             */
            fun asQuantity(): Quantity? = this as? Quantity

            fun asRange(): Range? = this as? Range

            fun asString(): String? = this as? String


            companion object {
                /**
                 * Builds an Amount from three optional values, checking quantity first, then
                 * range, then string. Only the first non-null value is kept: with quantity null
                 * and both range and string set, the result is Amount.Range and the string is
                 * dropped. The internal modifier limits callers to this module.
                 */
                internal fun from(
                      quantityValue: dev.ohs.fhir.model.r4.Quantity?,
                      rangeValue: dev.ohs.fhir.model.r4.Range?,
                      stringValue: dev.ohs.fhir.model.r4.String?,
                ): SubstanceReferenceInformation.Target.Amount? {
                    
                    if (quantityValue != null) {
                        return SubstanceReferenceInformation.Target.Amount.Quantity(quantityValue)
                    }
                    if (rangeValue != null) {
                        return SubstanceReferenceInformation.Target.Amount.Range(rangeValue)
                    }
                    if (stringValue != null) {
                        return SubstanceReferenceInformation.Target.Amount.String(stringValue)
                    }
                    // Reached only when all three inputs are null, so the target simply has no
                    // amount.
                    return null
                        }
                        }

        }
    }
}
