/*
 * Maps the GraphDefinition versionAlgorithm choice to flat serializable fields and back: fromModel
 * fills the string pair or the coding, depending on the model's variant, and toModel rebuilds it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.GraphDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class GraphDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  var versionAlgorithmCoding: Coding? = null
) {


  /**
   * The !! throws NullPointerException whenever from returns null.
   */
  fun toModel() =
    GraphDefinition.VersionAlgorithm.from(
      versionAlgorithmString= dev.ohs.fhir.model.r5.String.of(
        versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding= versionAlgorithmCoding
  )!!

  companion object {

    /**
     * The string's value and its Element metadata go in separate fields, following FHIR JSON's
     * underscore-prefixed convention for primitives.
     */
    fun fromModel(model: GraphDefinition.VersionAlgorithm): GraphDefinitionVersionAlgorithmSurrogate { 
    return GraphDefinitionVersionAlgorithmSurrogate(
      versionAlgorithmString= model.asString()?.value?.value,
      _versionAlgorithmString= model.asString()?.value?.toElement(),
      versionAlgorithmCoding=  model.asCoding()?.value
  )
    }
  }
}
