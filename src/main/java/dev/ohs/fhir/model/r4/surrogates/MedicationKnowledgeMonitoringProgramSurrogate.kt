/*
 * Holds a serializable, flat form of a medication-knowledge monitoring program and converts it to
 * and from the model class. Lists and the split name are normalised on each conversion.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key absent from the input decodes as null.
 */
@Serializable
data class MedicationKnowledgeMonitoringProgramSurrogate(

    var id: String? = null,
    
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    
    /** Extensions that cannot be ignored */
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    
    /** Type of program under which the medication is monitored */
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    
    /** Name of the disease program */
    var name: String? = null,
    var _name: Element? = null

) {

    /**
     * Null extension lists become empty lists, so the model never holds null lists; name is built
     * from the plain value and its _name element together.
     */
    fun toModel(): MedicationKnowledge.MonitoringProgram {
        return MedicationKnowledge.MonitoringProgram(
            
            id = this.id,
            
            extension = this.extension ?: listOf(),
            
            modifierExtension = this.modifierExtension ?: listOf(),
            
			type = this.type,
			
			
			name = dev.ohs.fhir.model.r4.String.of( this.name, this._name )
			
			
			
        )
    }

	companion object {

		/**
		 * Empty lists map back to null, and name splits into its value and element, both null when
		 * the model has no name.
		 */
		fun fromModel(model: MedicationKnowledge.MonitoringProgram): MedicationKnowledgeMonitoringProgramSurrogate {
			return MedicationKnowledgeMonitoringProgramSurrogate(
			    
				id = model.id,
				
				extension = if (model.extension.isEmpty()) null else model.extension,
				
				modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
				
				type = model.type,
				
				
				name = model.name?.value,
				_name = model.name?.toElement()
				
				
			)
		}
	}

}
