/*
 * Holds a protein substance record as an immutable data class with a nested Subunit type, each
 * paired with a mutable Builder that mirrors its fields one for one. Data moves between the forms
 * in two directions: toBuilder turns every nested value into its own builder, and build turns each
 * builder back into a value, so changes are made on a builder and then frozen with build. Custom
 * serializers named in the @Serializable annotations handle serialization, and the outer class is
 * tagged with the serial name "SubstanceProtein".
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.SubstanceProteinSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceProteinSubunitSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A SubstanceProtein is defined as a single unit of a linear amino acid sequence, or a combination of subunits that are either covalently linked or have a defined invariant stoichiometric relationship.
 */
@SerialName("SubstanceProtein")
@Serializable(with = SubstanceProteinSerializer::class)
data class SubstanceProtein(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = emptyList(),
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequenceType: CodeableConcept? = null,
    val numberOfSubunits: Integer? = null,
    val disulfideLinkage: List<String> = emptyList(),
    val subunit: List<Subunit> = emptyList(),
    ) : DomainResource() {
    /**
     * Makes a deep builder copy: each non-null nested value is converted through its own
     * toBuilder, and each list is mapped element by element into a new MutableList. Editing the
     * returned builder's lists therefore never changes this instance's lists. A null field stays
     * null through ?., and an empty list becomes an empty mutable list.
     */
    override fun toBuilder(): Builder {
        val builder: Builder = Builder() 
        // id is a plain kotlin.String with no builder, so it is assigned as is.
        builder.id = this.id
        builder.meta = this.meta?.toBuilder()
        builder.implicitRules = this.implicitRules?.toBuilder()
        builder.language = this.language?.toBuilder()
        builder.text = this.text?.toBuilder()
        // Each contained Resource calls its own toBuilder, so the list holds Resource.Builder
        // values whatever the concrete resource type.
        builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
        builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.sequenceType = this.sequenceType?.toBuilder()
        builder.numberOfSubunits = this.numberOfSubunits?.toBuilder()
        // disulfideLinkage holds the model's String type, which has its own Builder, not
        // kotlin.String, so each entry is turned into a String.Builder.
        builder.disulfideLinkage = this.disulfideLinkage.map { it.toBuilder() }.toMutableList()
        builder.subunit = this.subunit.map { it.toBuilder() }.toMutableList()
        return builder
    }


    /**
     * Each property defaults to null or an empty list, matching the constructor defaults, so
     * Builder().build() gives a SubstanceProtein with every field unset.
     */
    class Builder: DomainResource.Builder() {
        public var id: kotlin.String? = null
        public var meta: Meta.Builder? = null
        public var implicitRules: Uri.Builder? = null
        public var language: Code.Builder? = null
        public var text: Narrative.Builder? = null
        public var contained: MutableList<Resource.Builder> = mutableListOf()
        public var extension: MutableList<Extension.Builder> = mutableListOf()
        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        public var sequenceType: CodeableConcept.Builder? = null
        public var numberOfSubunits: Integer.Builder? = null
        public var disulfideLinkage: MutableList<String.Builder> = mutableListOf()
        public var subunit: MutableList<Subunit.Builder> = mutableListOf()
        /**
         * Builds each nested builder and maps each list into a new read-only list. Every call
         * reads the builder's current state, so calling it twice gives two separate but equal
         * instances, and later edits to the builder do not reach instances already built.
         */
        override fun build(): SubstanceProtein { 
            return SubstanceProtein(
                id=this.id,
                meta=this.meta?.build(),
                implicitRules=this.implicitRules?.build(),
                language=this.language?.build(),
                text=this.text?.build(),
                contained=this.contained.map{it.build()},
                extension=this.extension.map{it.build()},
                modifierExtension=this.modifierExtension.map{it.build()},
                sequenceType=this.sequenceType?.build(),
                numberOfSubunits=this.numberOfSubunits?.build(),
                disulfideLinkage=this.disulfideLinkage.map{it.build()},
                subunit=this.subunit.map{it.build()})
        }

        
    }
    companion object {
    }
    

    /**
     * A subunit of the protein.
     */
    @Serializable(with = SubstanceProteinSubunitSerializer::class)
    data class Subunit(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val subunit: Integer? = null,
        val sequence: String? = null,
        val length: Integer? = null,
        val sequenceAttachment: Attachment? = null,
        val nTerminalModificationId: Identifier? = null,
        val nTerminalModification: String? = null,
        val cTerminalModificationId: Identifier? = null,
        val cTerminalModification: String? = null,
        ) : BackboneElement() {
        /**
         * Unlike the outer toBuilder, this is not an override; it performs the same deep,
         * field-by-field conversion to Subunit.Builder.
         */
        fun toBuilder(): Builder {
            val builder: Builder = Builder() 
            builder.id = this.id
            builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
            builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
            // This subunit is a single Integer inside one Subunit, separate from the outer
            // resource's list of Subunit values that has the same name.
            builder.subunit = this.subunit?.toBuilder()
            builder.sequence = this.sequence?.toBuilder()
            builder.length = this.length?.toBuilder()
            builder.sequenceAttachment = this.sequenceAttachment?.toBuilder()
            // Each terminal modification comes as an Identifier and a String field, and each is
            // converted on its own, so either, both or neither may be set.
            builder.nTerminalModificationId = this.nTerminalModificationId?.toBuilder()
            builder.nTerminalModification = this.nTerminalModification?.toBuilder()
            builder.cTerminalModificationId = this.cTerminalModificationId?.toBuilder()
            builder.cTerminalModification = this.cTerminalModification?.toBuilder()
            return builder
        }


        /**
         * This Builder extends no base builder, unlike SubstanceProtein.Builder, and its build is
         * therefore a plain method rather than an override.
         */
        class Builder {
            public var id: kotlin.String? = null
            public var extension: MutableList<Extension.Builder> = mutableListOf()
            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            public var subunit: Integer.Builder? = null
            public var sequence: String.Builder? = null
            public var length: Integer.Builder? = null
            public var sequenceAttachment: Attachment.Builder? = null
            public var nTerminalModificationId: Identifier.Builder? = null
            public var nTerminalModification: String.Builder? = null
            public var cTerminalModificationId: Identifier.Builder? = null
            public var cTerminalModification: String.Builder? = null
            /**
             * Builds every nested builder; null fields stay null, and the extension lists become
             * new read-only lists, empty when nothing was added.
             */
            fun build(): Subunit { 
                return Subunit(
                    id=this.id,
                    extension=this.extension.map{it.build()},
                    modifierExtension=this.modifierExtension.map{it.build()},
                    subunit=this.subunit?.build(),
                    sequence=this.sequence?.build(),
                    length=this.length?.build(),
                    sequenceAttachment=this.sequenceAttachment?.build(),
                    nTerminalModificationId=this.nTerminalModificationId?.build(),
                    nTerminalModification=this.nTerminalModification?.build(),
                    cTerminalModificationId=this.cTerminalModificationId?.build(),
                    cTerminalModification=this.cTerminalModification?.build())
            }

        }
        companion object {
        }
        
    }
}
