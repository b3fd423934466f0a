package dev.ohs.fhir.model.r5

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Decoding then encoding FHIR R5 JSON gives back the same document, through [FhirR5Json]. */
class FhirR5JsonRoundTripTest {

  private val patientJson =
    """
    {
      "resourceType": "Patient",
      "id": "p1",
      "extension": [
        {"url": "http://example.org/birthPlace", "valueString": "Namur"},
        {"url": "http://example.org/since", "valueDateTime": "2019-07"}
      ],
      "active": true,
      "gender": "female",
      "_gender": {"extension": [{"url": "http://example.org/note", "valueCode": "checked"}]},
      "birthDate": "1970-03",
      "_birthDate": {"id": "bd", "extension": [{"url": "http://example.org/approx", "valueBoolean": true}]},
      "deceasedDateTime": "2021-05-04T10:11:12.345+02:00",
      "multipleBirthInteger": 2,
      "contained": [
        {"resourceType": "Observation", "id": "o1", "status": "final",
         "code": {"text": "weight"}, "effectiveDateTime": "2020",
         "valueQuantity": {"value": 72.5, "unit": "kg"}},
        {"resourceType": "OperationDefinition", "id": "op1", "name": "Echo", "status": "draft",
         "kind": "operation", "code": "echo", "system": true, "type": false, "instance": false,
         "parameter": [{"name": "text", "use": "in", "min": 1, "max": "1", "type": "string"}]}
      ]
    }
    """

  private fun parse(text: kotlin.String): JsonElement = Json.parseToJsonElement(text)

  @Test
  fun patientRoundTripKeepsExtensionsChoicesElementsAndPartialDates() {
    val patient = FhirR5Json.decodeResource(patientJson) as Patient

    assertEquals("1970-03", patient.birthDate?.value.toString())
    assertEquals("bd", patient.birthDate?.id)
    assertEquals("female", patient.gender?.value?.code)
    assertEquals("checked", (patient.gender?.extension?.single()?.value as Extension.Value.Code).value.value)
    assertEquals("2021-05-04T10:11:12.345+02:00", patient.deceased?.asDateTime()?.value?.value.toString())
    assertEquals(2, patient.multipleBirth?.asInteger()?.value?.value)
    assertEquals("2019-07", (patient.extension[1].value as Extension.Value.DateTime).value.value.toString())
    val observation = patient.contained[0] as Observation
    assertEquals("2020", observation.effective?.asDateTime()?.value?.value.toString())
    assertEquals("string", (patient.contained[1] as OperationDefinition).parameter.single().type?.value?.code)

    assertEquals(parse(patientJson), parse(FhirR5Json.encodeResource(patient)))
  }

  @Test
  fun transformerMovesOnlyTypedChoiceKeys() {
    val flat = parse("""{"valueSet": "http://x", "valueCoding": {"code": "a"}, "_valueString": {"id": "e"}}""")
    val nested = FhirJsonTransformer.unflatten(flat as JsonObject, listOf("value"))
    assertEquals(JsonPrimitive("http://x"), nested["valueSet"])
    assertTrue((nested["value"] as JsonObject).keys == setOf("valueCoding", "_valueString"))
    assertEquals(flat, FhirJsonTransformer.flatten(nested, listOf("value")))
  }
}
